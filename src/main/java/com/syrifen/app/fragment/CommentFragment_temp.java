/*
 * Shows a product's comment list, seeded with two hard-coded entries, and lets the user attach
 * photos from the gallery or the camera to a thumbnail grid. A tap on the add-photo view checks
 * the camera permission on API 23 and later, then opens a source dialog that starts a gallery pick
 * or a camera capture. The result comes back in onActivityResult, which decodes the image, scales
 * it to a fixed target size and hands it to saveSd. saveSd writes a JPEG to external storage and
 * appends its path to the list shared with the grid adapter. The camera flow relies on
 * getPhotopath returning the same fixed file both when the capture starts and when its result is
 * read back.
 */
package com.syrifen.app.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;

import com.syrifen.app.adapter.CommentAdapter;
import com.syrifen.app.adapter.PublishGridAdapter;
import com.syrifen.app.bean.CommentInfo;
import com.syrifen.app.util.LogUtil;
import com.syrifen.app.util.ToastUtil;
import com.syrifen.app.view.AutoHightGridView;
import com.syrifen.app.view.AutoHightListView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import shop.xianren.app.R;

/**
 * 评论
 */
public class CommentFragment_temp extends Fragment implements View.OnClickListener {
    private EditText etCommentContent;
    private PublishGridAdapter publishGridAdapter;
    private AutoHightGridView gridView;

    private CommentAdapter adapter;
    private List<CommentInfo> commentLists;
    private RadioButton rbGood;
    private RadioButton rbWeight;
    private RadioButton rbBad;
    private ArrayList<String> lists;
    private AutoHightListView lvCommentList;

    /**
     * Passed to requestPermissions so a permission result for the camera can be told apart from
     * other requests.
     */
    int CAMERA_PERMISSION_REQUEST_CODE = 1;

    public static final int CONSULT_DOC_PICTURE = 1000; // 取图
    public static final int CONSULT_DOC_CAMERA = 1001; // 照相

    /**
     * Compared with the index of the tapped dialog item: index 0 is the first entry (gallery); any
     * other index takes the camera branch.
     */
    private int SELECT_PICTURE = 0;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.comment, container, false);
        initView(view);
        return view;
    }

    /**
     * Builds all list state here, so each new view starts with the two seeded comments and an
     * empty photo grid.
     */
    private void initView(View view) {
        lvCommentList = (AutoHightListView) view.findViewById(R.id.lv_commentList);
        view.findViewById(R.id.ll_addPhoto).setOnClickListener(this);
        view.findViewById(R.id.tv_comment).setOnClickListener(this);
        view.findViewById(R.id.et_commentContent).setOnClickListener(this);
        rbGood = (RadioButton) view.findViewById(R.id.rb_good);
        rbWeight = (RadioButton) view.findViewById(R.id.rb_weight);
        rbBad = (RadioButton) view.findViewById(R.id.rb_bad);

        commentLists = new ArrayList<>();
        CommentInfo info = new CommentInfo();
        info.setCommentContent("质量不错,很喜欢");
        info.setPublishTime("2016-1-1");
        info.setPublishName("王二麻子");
        info.setStar(3);
        commentLists.add(info);

        CommentInfo info1 = new CommentInfo();
        info1.setCommentContent("很吊");
        info1.setPublishTime("2016-10-10");
        info1.setPublishName("大爷");
        info1.setStar(2);
        commentLists.add(info1);

        adapter = new CommentAdapter(commentLists, getActivity());
        lvCommentList.setAdapter(adapter);

        // The same list instance is given to the grid adapter and later appended to by saveSd, so
        // both always refer to one list of saved file paths.
        lists = new ArrayList<>();
        gridView = (AutoHightGridView) view.findViewById(R.id.gridView);
        publishGridAdapter = new PublishGridAdapter(getActivity(), lists);
        gridView.setAdapter(publishGridAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_addPhoto:

                // The permission is checked before the dialog opens, so it is required even when
                // the user will pick from the gallery. If it is not yet granted, the request is
                // sent and this click ends without opening the dialog.
                if (Build.VERSION.SDK_INT >= 23) {
                    if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA},
                                CAMERA_PERMISSION_REQUEST_CODE);
                        return;
                    } else {
                        openPhoto();
                    }
                } else {
                    openPhoto();
                }
                break;
        }
    }

    private void openPhoto() {
        final CharSequence[] items = {"相册", "相机"};
        AlertDialog dlg = new AlertDialog.Builder(getActivity()).setTitle("选择图片来源").setItems(items,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int item) {
                        // The gallery pick goes through a chooser; its result arrives in
                        // onActivityResult under CONSULT_DOC_PICTURE.
                        if (item == SELECT_PICTURE) {
                            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            startActivityForResult(Intent.createChooser(intent, "选择图片"), CONSULT_DOC_PICTURE);
                        } else {
                            deletePhotopath(); //每次调本机相机都先删除旧生成的
                            Intent intentPhote = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            intentPhote.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1); // 修改图片品质
                            File outImage = new File(getPhotopath());// 文件存放目录
                            // The camera writes its full-size photo to this file, which the
                            // CONSULT_DOC_CAMERA branch reads back through getPhotopath.
                            Uri muri = Uri.fromFile(outImage);
                            intentPhote.putExtra(MediaStore.EXTRA_OUTPUT, muri);
                            startActivityForResult(intentPhote, CONSULT_DOC_CAMERA);
                        }
                    }
                }).create();
        dlg.show();
    }

    /**
     * Creates the directory under the external storage root if needed; mkdirs simply returns false
     * when it already exists. Both the capture request and the result handler call this, so the
     * path must stay stable between them.
     */
    private String getPhotopath() {
        //photo的命名，目录，注意大小写和前缀
        String photopath = Environment.getExternalStorageDirectory() + "/mymy/";
        String photoname = "imageTest.jpg";
        File destDir = new File(photopath);
        destDir.mkdirs();
        return photopath + photoname;
    }

    private void deletePhotopath() {
        // Hard-codes the same path that getPhotopath builds, so the two must be changed together.
        String photopath = Environment.getExternalStorageDirectory() + "/mymy/imageTest.jpg";
        File photo = new File(photopath);
        if (photo.exists())
            photo.delete();
    }


    /**
     * Holds the last decoded gallery image so it can be recycled before the next pick replaces it.
     */
    private Bitmap bmp;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked: a cancelled gallery pick is handled only because it returns
        // no data or no URI.
        if (requestCode == CONSULT_DOC_PICTURE) {
            if (data != null) {
                Uri firstUri = data.getData();
                if (firstUri != null) {
                    InputStream inputStream = null;
                    try {
                        ContentResolver cr = getActivity().getContentResolver();
                        LogUtil.i("jian", "contentResolver:" + cr);
                        // Opens the picked content URI through the content resolver, so both file
                        // and content-provider URIs can be read.
                        inputStream = getActivity().getContentResolver().openInputStream(firstUri);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    if (bmp != null) {
                        bmp.recycle();
                    }
                    // If openInputStream failed, inputStream is null and so is the result; an
                    // image that cannot be decoded is skipped like a missing camera photo below.
                    bmp = BitmapFactory.decodeStream(inputStream);
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    // Both branches use the same target of 313.5 by 462 pixels, swapped for
                    // landscape sources inside the scaling methods.
                    double scaleWidth = 627.0 / 2;
                    double scaleHeigth = 924.0 / 2;
                    if (bmp != null) {
                        // getBitmapFromBitmap recycles bmp, so only the scaled copy is used after
                        // this call.
                        Bitmap mBitmap = getBitmapFromBitmap(bmp, scaleWidth, scaleHeigth);
                        saveSd(mBitmap);
                    }
                }
            }
        } else if (requestCode == CONSULT_DOC_CAMERA) {
            double scaleWidth = 627.0 / 2;
            double scaleHeigth = 924.0 / 2;
            Bitmap mBitmap = getBitmapFromFile(getPhotopath(), scaleWidth, scaleHeigth);
            if (mBitmap != null) {
                saveSd(mBitmap);
            }
        }
    }

    //从文件读取拍照得到的图片，并按目标尺寸缩放
    private Bitmap getBitmapFromFile(String path, double scaleWidth, double scaleHeigth) {
        BitmapFactory.Options options1 = new BitmapFactory.Options();

        options1.inJustDecodeBounds = true;
        // Decodes the whole image into memory; null when the file is missing or cannot be decoded,
        // and the caller then skips saving.
        Bitmap mOriginalBitmap = BitmapFactory.decodeFile(path);
        if (mOriginalBitmap == null) {
            return null;
        } else {
            options1.inJustDecodeBounds = false;
            int mOriginalBitmapWidth = mOriginalBitmap.getWidth();
            int mOriginalBitmapHeight = mOriginalBitmap.getHeight();
            Log.i("jian", "mWidth:" + mOriginalBitmapWidth + " mHeight:" + mOriginalBitmapHeight);
            float scaleX, scaleY;
            Matrix matrix = new Matrix();
            // Each axis is scaled independently so the output has a fixed size. Example: a
            // 4000x3000 landscape photo gets scaleX = 462/4000 = 0.1155 and scaleY = 313.5/3000 =
            // 0.1045, giving about 462x314. A 3000x4000 portrait photo gives about 314x462.
            if (mOriginalBitmapWidth > mOriginalBitmapHeight) {
                scaleX = (float) (scaleHeigth / mOriginalBitmapWidth);
                scaleY = (float) (scaleWidth / mOriginalBitmapHeight);
            } else {
                scaleX = (float) (scaleWidth / mOriginalBitmapWidth);
                scaleY = (float) (scaleHeigth / mOriginalBitmapHeight);
            }
            matrix.postScale(scaleX, scaleY);

            // Applies the matrix with filtering on; the full-size original is recycled right
            // after, since only the scaled copy is returned.
            Bitmap mBitmap = Bitmap.createBitmap(mOriginalBitmap, 0, 0, mOriginalBitmapWidth, mOriginalBitmapHeight, matrix, true);
            mOriginalBitmap.recycle();
            return mBitmap;

        }
    }

    private void comment() {
        String content = etCommentContent.getText().toString().trim();
        if (rbWeight.isChecked() || rbBad.isChecked()) {
        }
    }

    //保存图片，并把图片路径加入列表显示
    private void saveSd(Bitmap mBitmap) {
        // Only writes when external storage is mounted; otherwise the user sees a toast and the
        // grid is unchanged.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // has SDCard
            File fdir = new File("/sdcard/myImage/");
            fdir.mkdirs();
            // The name is the current time in milliseconds, so each save gets its own file in a
            // single shared folder.
            String sdPath = "/sdcard/myImage/" + new Date().getTime() + ".jpg";
            LogUtil.i("jian", "fileName:" + sdPath);
            // The path is added to the grid only once the file is written.
            boolean saved = false;


            FileOutputStream out = null;
            try {
                out = new FileOutputStream(sdPath);
                // Quality 100 is the maximum JPEG quality; compress returns false if writing
                // failed, which keeps the path out of the list.
                saved = mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);// 把数据写入文件

            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } finally {
                try {
                    if (out != null) {
                        out.flush();
                        out.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    // A failed flush or close means the file may be incomplete, so it is treated
                    // as not saved.
                    saved = false;
                }

            }
            if (saved) {
                lists.add(sdPath);

                // The adapter is told to refresh so the newly saved image appears in the grid.
                publishGridAdapter.updateList(lists);
            }
        } else {
            ToastUtil.showToast(getActivity(), "SD卡不可用");
        }
    }

    /**
     * Scales an image already in memory to the same target size as getBitmapFromFile, and recycles
     * the input. The caller must not use the passed bitmap afterwards.
     */
    private Bitmap getBitmapFromBitmap(Bitmap bitmap, double scaleWidth, double scaleHeigth) {
        BitmapFactory.Options options1 = new BitmapFactory.Options();

        options1.inJustDecodeBounds = true;
        options1.inJustDecodeBounds = false;
        int mOriginalBitmapWidth = bitmap.getWidth();
        int mOriginalBitmapHeight = bitmap.getHeight();
        Log.i("jian", "mWidth:" + mOriginalBitmapWidth + " mHeight:" + mOriginalBitmapHeight);
        float scaleX, scaleY;
        Matrix matrix = new Matrix();
        // Same orientation rule as getBitmapFromFile: landscape sources get the 462-pixel side
        // across their width, portrait sources along their height.
        if (mOriginalBitmapWidth > mOriginalBitmapHeight) {
            scaleX = (float) (scaleHeigth / mOriginalBitmapWidth);
            scaleY = (float) (scaleWidth / mOriginalBitmapHeight);
        } else {
            scaleX = (float) (scaleWidth / mOriginalBitmapWidth);
            scaleY = (float) (scaleHeigth / mOriginalBitmapHeight);
        }
        matrix.postScale(scaleX, scaleY);

        Bitmap mBitmap = Bitmap.createBitmap(bitmap, 0, 0, mOriginalBitmapWidth, mOriginalBitmapHeight, matrix, true);
        bitmap.recycle();
        return mBitmap;
    }

}
