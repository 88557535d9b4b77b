/*
 * A Dagger factory that returns a new MenuViewController, built with its no-argument constructor,
 * on every get call. The factory itself is one shared instance, created by the holder class the
 * first time create is called.
 */
package com.valsatix.android.features.resume.view;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MenuViewController_Factory implements Factory<MenuViewController> {
  @Override
  public MenuViewController get() {
    return newInstance();
  }

  public static MenuViewController_Factory create() {
    return SingletonHolder.INSTANCE;
  }

  public static MenuViewController newInstance() {
    return new MenuViewController();
  }

  private static final class SingletonHolder {
    private static final MenuViewController_Factory INSTANCE = new MenuViewController_Factory();
  }
}
