/*
 * Holds a message and a visibility flag as live data that screens observe and update.
 */
package app.ui.base;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class BaseViewModel extends ViewModel {

  public final MutableLiveData<String> mutableMessage = new MutableLiveData<>();
  public final MutableLiveData<Boolean> mutableVisible = new MutableLiveData<>();
  /**
   * Same object as mutableMessage, exposed under the read-only LiveData type.
   */
  public final LiveData<String> message = mutableMessage;

}
