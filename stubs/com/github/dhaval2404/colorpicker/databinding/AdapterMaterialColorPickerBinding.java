/*
 * Stand-in for the colour-picker library's binding of adapter_material_color_picker (the library
 * is not served). It binds the layout's root and has no variables, as the app uses no colour
 * picker of its own; the library's mapper hands it out for that layout's tag.
 */
package com.github.dhaval2404.colorpicker.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tortator.ourtalk.R;

public class AdapterMaterialColorPickerBinding extends ViewDataBinding {

    public AdapterMaterialColorPickerBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
