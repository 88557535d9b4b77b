/*
 * Dagger assisted factory: callers pass the Intent and Navigator when creating a
 * CertificateViewModel, and Dagger supplies any other constructor arguments.
 */
package com.valsatix.android.features.profile.feature.certificate;

import android.content.Intent;

import com.valsatix.android.features.common.Navigator;
import com.valsatix.android.features.profile.feature.certificate.older.CertificateViewModel;

import dagger.assisted.AssistedFactory;

import org.jetbrains.annotations.NotNull;

@AssistedFactory
public interface CertificateViewModelFactory {
  @NotNull
  CertificateViewModel create(@NotNull Intent intent, @NotNull Navigator navigator);
}
