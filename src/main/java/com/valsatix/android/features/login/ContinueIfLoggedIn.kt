/*
 * Lets code without its own injection, such as this fragment extension, read the singleton
 * LoginRepository and run an action only when a contact is stored.
 */
package com.valsatix.android.features.login

import androidx.fragment.app.Fragment
import com.valsatix.android.features.login.repository.LoginRepository
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface LoginRepositoryEntryPoint {
  fun loginRepository(): LoginRepository
}

/** Runs [block] only while a user is signed in (the session's contact is known). */
fun Fragment.continueIfLoggedIn(block: () -> Unit) {
  val login = EntryPointAccessors.fromApplication(requireContext(), LoginRepositoryEntryPoint::class.java)
  // When the user is signed out, the block is skipped silently and nothing asks for sign-in.
  if (login.loginRepository().getContact() != null) block()
}
