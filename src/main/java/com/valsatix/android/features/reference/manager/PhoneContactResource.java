/*
 * Looks up phone contacts by e-mail text, either by a direct call on a worker thread or as an
 * Observable stream.
 */
package com.valsatix.android.features.reference.manager;

import androidx.annotation.WorkerThread;

import com.valsatix.android.features.reference.model.PhoneContact;

import io.reactivex.Observable;

import java.util.List;

public interface PhoneContactResource {

    @WorkerThread
    List<PhoneContact> findByEmail(String email);

    Observable<List<PhoneContact>> findByEmailAsObservable(String email);
}
