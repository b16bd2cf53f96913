/*
 * Maps the adapter_material_color_picker layout to its generated binding for the data binding
 * framework. Both getDataBinder and getLayoutId consult the static layoutIds table, which turns a
 * resource id into a small local code, where 0 means the layout is not handled here.
 * collectDependencies hands the framework the base adapters mapper to consult as well.
 */
package com.github.dhaval2404.colorpicker;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tortator.ourtalk.R;

import com.github.dhaval2404.colorpicker.databinding.AdapterMaterialColorPickerBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local code for the one layout; it must stay above 0 because SparseIntArray.get returns 0 for
     * a missing key.
     */
    private static final int LAYOUT_ADAPTERMATERIALCOLORPICKER = 1;
    public static final SparseIntArray layoutIds = new SparseIntArray(1);
    static {
        layoutIds.put(R.layout.adapter_material_color_picker, LAYOUT_ADAPTERMATERIALCOLORPICKER);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent mapperComponent, View view,
            int layoutId) {
        // An unknown layout id reads back as 0, skips the switch and gives null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_ADAPTERMATERIALCOLORPICKER: {
                    // The root view's tag must be exactly this string; any other non-null tag is
                    // rejected rather than bound.
                    if ("layout/adapter_material_color_picker_0".equals(tag)) {
                        return new AdapterMaterialColorPickerBinding(mapperComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_material_color_picker is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent mapperComponent, View[] views,
            int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        // Only the first view's tag is checked, and only for a known layout; every path then
        // returns null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /** No layout here declares a variable, so id 0, "_all", is the only name. */
    @Override
    public String convertBrIdToString(int localId) {
        return localId == 0 ? "_all" : null;
    }

    /** Finds the layout of a "layout/<name>_0" tag among the layouts this mapper binds, else 0. */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
            return 0;
        }
        try {
            // The prefix "layout/" is 7 characters and the suffix "_0" is 2, and they cannot
            // overlap, so the substring never throws. For example,
            // "layout/adapter_material_color_picker_0" yields the field name
            // adapter_material_color_picker, which is read from R.layout by reflection.
            int id = R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
            return layoutIds.get(id) > 0 ? id : 0;
        } catch (ReflectiveOperationException e) {
            return 0;
        }
    }
}
