// Stand-in for com.baidu.ocr.sdk.model.GeneralBasicParams (the Baidu OCR SDK, not served here): the
// image a text recognition reads.
package com.baidu.ocr.sdk.model;

import java.io.File;

public class GeneralBasicParams {
    private File imageFile;

    public void setImageFile(File imageFile) {
        this.imageFile = imageFile;
    }

    public File getImageFile() {
        return imageFile;
    }
}
