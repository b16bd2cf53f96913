// Stand-in for ImagePicker's ImageProvider (com.github.dhaval2404.imagepicker.constant): where an
// image comes from.
package com.github.dhaval2404.imagepicker.constant;

public enum ImageProvider {
    GALLERY, CAMERA
}
