/*
 * Sets the single pollster field of a PollsterDebugFragment. injectMembers pulls an
 * InstantInterviewPollster from the provider on each call and hands it to injectPollster.
 */
package com.valsatix.android.features.instantinterview.debug;

import com.valsatix.android.features.instantinterview.poll.InstantInterviewPollster;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class PollsterDebugFragment_MembersInjector implements MembersInjector<PollsterDebugFragment> {
   private final Provider<InstantInterviewPollster> pollsterProvider;

   public PollsterDebugFragment_MembersInjector(Provider<InstantInterviewPollster> pollsterProvider) {
      this.pollsterProvider = pollsterProvider;
   }

   @Override
   public void injectMembers(PollsterDebugFragment instance) {
      // Whether repeated calls reuse the same pollster depends on the binding's scope.
      injectPollster(instance, (InstantInterviewPollster)this.pollsterProvider.get());
   }

   public static MembersInjector<PollsterDebugFragment> create(Provider<InstantInterviewPollster> pollsterProvider) {
      return new PollsterDebugFragment_MembersInjector(pollsterProvider);
   }

   @InjectedFieldSignature("com.valsatix.android.features.instantinterview.debug.PollsterDebugFragment.pollster")
   public static void injectPollster(PollsterDebugFragment instance, InstantInterviewPollster pollster) {
      // Writes the field directly, so it must not be private; any earlier value is replaced.
      instance.pollster = pollster;
   }
}
