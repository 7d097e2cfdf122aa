/*
 * Reports the outcome of an image pick as exactly one of a selected path, an error message, or a
 * cancel. ImagePickerResult holds the same three outcomes in a single immutable value.
 */
package com.mirero.jade.core.util.imgpickerutil;

public interface ImagePickerCallback {
    void onImageSelected(String imagePath);
    void onError(String errorMessage);
    void onCancel();

    class ImagePickerResult {
        private final String imagePath;
        private final String errorMessage;
        private final boolean isCanceled;

        public ImagePickerResult(String imagePath, String errorMessage, boolean isCanceled) {
            this.imagePath = imagePath;
            this.errorMessage = errorMessage;
            this.isCanceled = isCanceled;
        }

        /**
         * Success depends only on a non-null path, whatever errorMessage or isCanceled hold.
         */
        public boolean isSuccess() { return imagePath != null; }
        public boolean isCanceled() { return isCanceled; }
        public String getImagePath() { return imagePath; }
        public String getErrorMessage() { return errorMessage; }
    }
}
