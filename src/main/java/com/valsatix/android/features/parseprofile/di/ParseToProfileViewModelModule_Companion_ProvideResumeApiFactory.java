/*
 * Supplies a ParsingInProgressApi to Dagger by taking a Retrofit from its provider and passing it
 * to ParseToProfileViewModelModule.Companion.provideResumeApi. The metadata marks the binding as
 * view-model scoped and the Retrofit input as carrying the JobsApp qualifier.
 */
package com.valsatix.android.features.parseprofile.di;

import com.valsatix.android.features.parseprofile.parsinginprogress.api.ParsingInProgressApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
@QualifierMetadata("com.valsatix.android.runtime.modules.network.RetrofitQualifier.JobsApp")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ParseToProfileViewModelModule_Companion_ProvideResumeApiFactory implements Factory<ParsingInProgressApi> {
  // Held as a provider rather than a value, so no Retrofit is fetched until get() runs.
  private final Provider<Retrofit> retrofitProvider;

  public ParseToProfileViewModelModule_Companion_ProvideResumeApiFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ParsingInProgressApi get() {
    // Each call resolves Retrofit and runs the module method again; this class caches nothing
    // itself.
    return provideResumeApi(retrofitProvider.get());
  }

  public static ParseToProfileViewModelModule_Companion_ProvideResumeApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ParseToProfileViewModelModule_Companion_ProvideResumeApiFactory(retrofitProvider);
  }

  // Static form for callers that already hold a Retrofit; checkNotNullFromProvides throws a
  // NullPointerException if the module method returns null, so a null API never reaches the graph.
  public static ParsingInProgressApi provideResumeApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ParseToProfileViewModelModule.Companion.provideResumeApi(retrofit));
  }
}
