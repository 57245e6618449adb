/*
 * Supplies a DialogRegistry of Dialog from ApplicationModule.provideDialogRegistry. That method
 * takes no inputs, so this factory holds only the module.
 */
package com.zennevel.mydriveapp.injection;

import android.app.Dialog;

import com.zennevel.mydriveapp.dialog.DialogRegistry;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideDialogHolderFactory implements Factory<DialogRegistry<Dialog>> {
  private final ApplicationModule module;

  public ProvideDialogHolderFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public DialogRegistry<Dialog> get() {
    // Each get asks the module again. A null registry throws a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(module.provideDialogRegistry(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DialogRegistry<Dialog>> create(ApplicationModule module) {
    return new ProvideDialogHolderFactory(module);
  }
}
