// Stand-in for com.zhihu.android:matisse (SelectionCreator), written for this project;
// members limited to what the project calls plus what the stand-in needs to work.
package com.zhihu.matisse;

import android.content.Intent;
import android.provider.MediaStore;

import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Builder returned by {@link Matisse#choose}. Only the media types and maxSelectable shape the
 * system picker this stand-in starts; the other settings belong to Matisse's own grid screen
 * and are accepted and ignored.
 */
public final class SelectionCreator {

    private final Matisse mMatisse;
    private final Set<MimeType> mMimeTypes;
    private int mMaxSelectable = 1;

    SelectionCreator(Matisse matisse, Set<MimeType> mimeTypes) {
        mMatisse = matisse;
        mMimeTypes = mimeTypes;
    }

    public SelectionCreator showSingleMediaType(boolean showSingleMediaType) {
        return this;
    }

    public SelectionCreator countable(boolean countable) {
        return this;
    }

    public SelectionCreator captureStrategy(CaptureStrategy captureStrategy) {
        return this;
    }

    public SelectionCreator maxSelectable(int maxSelectable) {
        mMaxSelectable = maxSelectable;
        return this;
    }

    public SelectionCreator gridExpectedSize(int size) {
        return this;
    }

    public SelectionCreator restrictOrientation(int orientation) {
        return this;
    }

    public SelectionCreator thumbnailScale(float scale) {
        return this;
    }

    public SelectionCreator imageEngine(ImageEngine imageEngine) {
        return this;
    }

    /**
     * Starts the system picker for result on the activity. Images only: ACTION_PICK on the
     * MediaStore images (so the Uris have a DATA column); otherwise ACTION_GET_CONTENT with the
     * chosen MIME types. EXTRA_ALLOW_MULTIPLE is set when more than one item may be picked.
     */
    public void forResult(int requestCode) {
        boolean imagesOnly = !mMimeTypes.isEmpty();
        List<String> types = new ArrayList<String>();
        for (MimeType type : mMimeTypes) {
            types.add(type.toString());
            if (!type.isImage()) {
                imagesOnly = false;
            }
        }
        Intent intent;
        if (imagesOnly) {
            intent = new Intent(Intent.ACTION_PICK);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, types.toArray(new String[0]));
        }
        if (mMaxSelectable > 1) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        mMatisse.getActivity().startActivityForResult(intent, requestCode);
    }
}
