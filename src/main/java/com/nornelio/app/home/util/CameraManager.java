/*
 * Lets an activity get a photo from the camera or the gallery and then sends it to the system crop
 * activity. promptToTakeOrChoosePhoto starts either capture with startActivityForResult. The
 * activity must pass the result's request code and data to cropReturnPic, which picks a source Uri
 * and calls crop. The camera path reads mImageCaptureUri, which is set on the singleton when the
 * capture starts, so both calls must go through getInst(). Gallery picks are copied to
 * albumCache.png and crops are written to test.png, both in the photo temp directory.
 */
package com.nornelio.app.home.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;

import com.nornelio.app.YamiConstants;
import com.nornelio.common.util.FileUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class CameraManager
{
    
    /**
     * Set by startCameraForPhotoResult and read back in cropReturnPic; it lives only in memory,
     * and setImageCaptureUri lets a caller put it back.
     */
    private Uri mImageCaptureUri;//相机图片URI
    
    private static CameraManager mInstance;
    
    /**
     * 单例方法
     */
    public static CameraManager getInst()
    {
        if (mInstance == null)
        {
            synchronized (CameraManager.class)
            {
                if (mInstance == null)
                {
                    mInstance = new CameraManager();
                }
            }
        }
        return mInstance;
    }
    
    /**
     * 启动相册选择
     */
    private void startGallery(final Activity paramActivity, final int requestCode)
    {
        Intent getImage = new Intent(Intent.ACTION_GET_CONTENT);
        getImage.addCategory(Intent.CATEGORY_OPENABLE);
        getImage.setType("image/*");
        paramActivity.startActivityForResult(getImage, requestCode);
    }
    
    /**
     * startCameraForPhotoResult(打开相机拍照)
     */
    private void startCameraForPhotoResult(Activity paramActivity, int requestCode)
    {
        Intent getImageByCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File cacheDirPath = new File(FileUtils.getInst().getPhotoTempPath());
        if (!cacheDirPath.exists())
        {
            FileUtils.getInst().mkdir(new File(FileUtils.getInst().getPhotoTempPath()));
        }
        // The current millisecond time names each shot, as in <temp path><millis>.jpg, so separate
        // shots get separate files.
        File mFile = new File(FileUtils.getInst().getPhotoTempPath() + String.valueOf(System.currentTimeMillis()) + ".jpg");
        mImageCaptureUri = Uri.fromFile(mFile);
        // EXTRA_OUTPUT makes the camera write the full image to this file, so cropReturnPic takes
        // the Uri from mImageCaptureUri rather than from the result data.
        getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri);
        getImageByCamera.putExtra("return-data", true);
        paramActivity.startActivityForResult(getImageByCamera, requestCode);
    }
    
    /**
     * 启动系统裁剪，裁剪结果保存到临时目录的test.png
     * 
     * @param context
     * @param picUri
     */
    public void crop(Activity context, Uri picUri, int aspectX, int aspectY)
    {
        if (picUri != null)
        {
            try
            {
                Intent intent = new Intent("com.android.camera.action.CROP");
                intent.setDataAndType(picUri, "image/*");
                intent.putExtra("crop", "true");
                // aspectX aspectY 是宽高的比例
                intent.putExtra("aspectX", aspectX);
                intent.putExtra("aspectY", aspectY);
                // outputX,outputY 是剪裁图片的宽高
                intent.putExtra("outputX", 600);
                // outputY divides as integers before multiplying: aspect 4:3 gives 600/4=150,
                // times 3 = 450; aspect 7:5 gives 85*5=425. An aspectX of zero throws
                // ArithmeticException, which the catch below does not handle.
                intent.putExtra("outputY", 600 / aspectX * aspectY);
                // Each crop writes to the same test.png in the temp directory, so a caller must
                // read it before starting another crop.
                File f = new File(FileUtils.getInst().getPhotoTempPath() + "/test.png");
                FileUtils.getInst().createFile(f);
                intent.putExtra("output", Uri.fromFile(f));
                intent.putExtra("return-data", false);// 是否将数据保留在Bitmap中返回
                intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
                intent.putExtra("noFaceDetection", true); // no face detection
                context.startActivityForResult(intent, YamiConstants.ACTION_REQUEST_CROP);
            }
            catch (ActivityNotFoundException anfe)
            {
                // When no activity handles this crop action, the exception is only logged and no
                // result comes back.
                anfe.printStackTrace();
            }
        }
    }
    
    public Uri getImageCaptureUri()
    {
        return mImageCaptureUri;
    }
    
    public void setImageCaptureUri(Uri uri)
    {
        this.mImageCaptureUri = uri;
    }
    
    /**
     * 弹窗让用户选择是从相册中选择，还是拍照
     */
    public void promptToTakeOrChoosePhoto(final Activity paramActivity)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(paramActivity);
        // Item index 0 takes a photo and index 1 picks from the album; the run method below
        // branches on that index.
        builder.setItems(new String[] { "拍照", "从相册中选择" }, new DialogInterface.OnClickListener()
        {
            
            public void onClick(DialogInterface dialog, final int which)
            {
                
                // The chosen activity starts 500 ms after the tap, through a Handler on the
                // calling thread's looper, not inside onClick itself.
                new Handler().postDelayed(new Runnable()
                {
                    
                    @Override
                    public void run()
                    {
                        if (which == 0)
                        {
                            startCameraForPhotoResult(paramActivity, YamiConstants.ACTION_REQUEST_CAMERA);
                        }
                        else if (which == 1)
                        {
                            startGallery(paramActivity, YamiConstants.ACTION_ALBUM);
                        }
                    }
                }, 500);
            }
        }).setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener()
        {
            
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                dialog.dismiss();
            }
        });
        AlertDialog chooseDialog = builder.create();
        chooseDialog.show();
    }
    
    /**
     * 获取系统返回的照片的Uri并裁剪
     * 
     * @param context
     * @param requestCode
     * @param data
     * @param aspectX 横向比例
     * @param aspectY 纵向比例
     */
    public void cropReturnPic(Activity context, int requestCode, Intent data, int aspectX, int aspectY)
    {
        Uri uri = null;
        // Album results need non-null data for their Uri. Camera results are matched by request
        // code alone because the photo Uri was kept in mImageCaptureUri. Any other request code
        // leaves uri null, and no crop starts.
        if (YamiConstants.ACTION_ALBUM == requestCode && data != null)
        {
            uri = data.getData();
            BufferedInputStream bufferedInputStream = null;
            BufferedOutputStream bufferedOutputStream = null;
            File albumFile = new File(FileUtils.getInst().getPhotoTempPath() + "/albumCache.png");
            if (albumFile.exists())
            {
                albumFile.delete();
            }
            FileUtils.getInst().createFile(albumFile);
            try
            {
                // Copies the picked content stream into albumCache.png 1024 bytes at a time, so
                // crop gets a file Uri instead of the picker's content Uri.
                bufferedInputStream = new BufferedInputStream(context.getContentResolver().openInputStream(uri));
                bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(albumFile.getAbsolutePath()));
                byte buffer[] = new byte[1024];
                int length;
                while ((length = bufferedInputStream.read(buffer)) != -1)
                {
                    bufferedOutputStream.write(buffer, 0, length);
                }
            }
            catch (Exception e)
            {
                // Copy errors are logged and no crop is started.
                e.printStackTrace();
                // The finally block still closes both streams before this return takes effect.
                return;
            }
            finally
            {
                if (bufferedInputStream != null)
                {
                    try
                    {
                        bufferedInputStream.close();
                    }
                    catch (IOException e)
                    {
                        e.printStackTrace();
                    }
                }
                if (bufferedOutputStream != null)
                {
                    try
                    {
                        bufferedOutputStream.close();
                    }
                    catch (IOException e)
                    {
                        e.printStackTrace();
                    }
                }
            }
            uri = Uri.fromFile(albumFile);
        }
        else if (YamiConstants.ACTION_REQUEST_CAMERA == requestCode)
        {
            uri = CameraManager.getInst().getImageCaptureUri();
        }
        if (uri != null)
        {
            crop(context, uri, aspectX, aspectY);
        }
    }
}
