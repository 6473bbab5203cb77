/*
 * Adapts a creator function to ViewModelProvider.Factory: every create call invokes the creator
 * and casts its result to the requested type, without checking modelClass.
 */
package app.ui.base;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

public final class ViewModelFactory<T> implements ViewModelProvider.Factory {

  public final Function0<T> creator;

  public ViewModelFactory(Function0<? extends T> creator) {
    this.creator = (Function0<T>) creator;
  }

  @Override
  public <T extends ViewModel> T create(Class<T> modelClass) {
    return (T)this.creator.invoke();
  }
}
