// Stand-in for ImagePicker's ResultListener (com.github.dhaval2404.imagepicker.listener).
package com.github.dhaval2404.imagepicker.listener;

public interface ResultListener<T> {
    void onResult(T t);
}
