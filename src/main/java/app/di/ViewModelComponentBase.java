/*
 * Abstract Hilt component base for view models; it declares no members itself.
 */
package app.di;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint;
import dagger.hilt.internal.GeneratedComponent;


public abstract class ViewModelComponentBase implements ViewModelFactoriesEntryPoint, GeneratedComponent
{

}
