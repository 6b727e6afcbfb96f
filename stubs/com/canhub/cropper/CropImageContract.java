// Stand-in for CanHub cropper's CropImageContract: starts the crop screen and reads back its result (a CropResult; a null Uri when cancelled).
package com.canhub.cropper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.contract.ActivityResultContract;

public class CropImageContract extends ActivityResultContract {
    @Override
    public Intent createIntent(Context context, Object input) {
        CropImageContractOptions request = (CropImageContractOptions) input;
        Intent intent = new Intent(context, CropImageActivity.class);
        intent.putExtra(CropImageActivity.EXTRA_SOURCE, request.uri);
        intent.putExtra(CropImageActivity.EXTRA_OPTIONS, request.options);
        return intent;
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
        Uri cropped = resultCode == Activity.RESULT_OK && intent != null
                ? (Uri) intent.getParcelableExtra(CropImageActivity.EXTRA_RESULT) : null;
        return new CropImageView.CropResult(cropped);
    }
}
