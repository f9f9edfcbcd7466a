/*
 * Builds a shipping label as an Android view and renders it to a pure black-and-white bitmap for
 * printing. A constructor inflates one of two layouts into the view itself. setData then fills in
 * the sender, receiver, barcode, QR code, service tag, remarks and print time from an OrderInfo.
 * After that, getBitmap or getSmallBitMap lays the view out, draws it onto a white RGB_565 canvas
 * and thresholds each pixel to black or white. setData must run before a bitmap is taken, or the
 * layout is drawn without order data.
 */
package com.android.thailand.print;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvoro.android.kit.core.ImageKit;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MiaoMiaoPrintView extends FrameLayout {
    /**
     * This is the same object as this view: inflate with a non-null root attaches the layout and
     * returns that root, so lookups on printView search the inflated tree.
     */
    private View printView;
    private ViewGroup senderLayout;
    private ViewGroup receiverLayout;
    /**
     * 0 selects miaomiao_layout and any other value selects miaomiao_layout_300. It is read only
     * in the constructor, so changing it later does not swap layouts.
     */
    public int type;

    public MiaoMiaoPrintView(Context context) {
        // Defaults to type 1, the miaomiao_layout_300 layout.
        this(context, 1);
    }

    public MiaoMiaoPrintView(Context context, int type) {
        super(context);
        this.type = type;
        if (type == 0) {
            printView = LayoutInflater.from(context).inflate(R.layout.miaomiao_layout, this);
        } else {
            printView = LayoutInflater.from(context).inflate(R.layout.miaomiao_layout_300, this);
        }
        init(context);
    }

    private void init(Context context) {
        // Both sections reuse the same child ids (nameTv, addressTv, label), so the later lookups
        // are scoped to each section's group rather than to printView.
        senderLayout = printView.findViewById(R.id.senderLayout);
        receiverLayout = printView.findViewById(R.id.receiverLayout);
    }

    public MiaoMiaoPrintView setData(OrderInfo info) {
        setSenderData(info.sendMan, info.sendPhone, info.sendAddress);
        setReceiver(info.receiveMan, info.receivePhone, info.receiveAddress);
        ImageView barIv = printView.findViewById(R.id.barIv);
        ImageView QrIv = printView.findViewById(R.id.QRCodeIv);
        TextView expressIdTv = printView.findViewById(R.id.expressIdTv);
        // measure(0, 0) passes MeasureSpec.UNSPECIFIED with size 0, so views report their natural
        // size; the image sizes read below come from this pass, not from an on-screen layout.
        barIv.measure(0, 0);
        measureChildren(0, 0);
        // Both width arguments are the bar view's width minus 20; for example, a 400 px view asks
        // for 380, and the util rounds that to a whole multiple of the code's module count.
        Bitmap bitmap = QRCodeUtil.getBarCodeWithoutPadding(barIv.getMeasuredWidth() - 20,
                barIv.getMeasuredWidth() - 20, barIv.getMeasuredHeight(), info.waybill);
        barIv.setImageBitmap(bitmap);
        expressIdTv.setText(info.waybill);
        // Square QR code, using the QR view's measured width for both sides; an empty waybill
        // yields null, which leaves the image blank.
        Bitmap QBitmap = QRCodeUtil.createQRCodeBitmap(info.waybill, QrIv.getMeasuredWidth(), QrIv.getMeasuredWidth());
        QrIv.setImageBitmap(QBitmap);
        TextView sortCodeTv = printView.findViewById(R.id.sortCodeTv);
        sortCodeTv.setText(info.sortCode);
        ((TextView) printView.findViewById(R.id.tvChildNum)).setText(info.childNum);

        TextView packServiceTv = printView.findViewById(R.id.packServiceTv);

        // For example, printCodValue true with codValue 150.5 gives "COD(150.50)", while false
        // gives just "COD".
        StringBuilder codBuilder = new StringBuilder();
        codBuilder.append("COD");
        if (info.printCodValue) {
            codBuilder.append("(");
            codBuilder.append(String.format("%.2f", info.codValue));
            codBuilder.append(")");
        }
        // Order types other than 0, 1, 4 and 5 leave the service view's text and visibility as the
        // layout defines them.
        switch (info.orderType) {
            case "0"://cod
                packServiceTv.setText(codBuilder.toString());
                packServiceTv.setVisibility(VISIBLE);
                break;
            case "1":
                packServiceTv.setVisibility(GONE);
                break;
            case "4":
                packServiceTv.setText("INS");
                packServiceTv.setVisibility(VISIBLE);
                break;
            case "5":
                packServiceTv.setText(codBuilder.toString() + "\nINS");
                packServiceTv.setVisibility(VISIBLE);
                break;
        }

        TextView itemTypeTv = printView.findViewById(R.id.itemTypeTv);
        // A null item name keeps the layout's own text instead of printing the label followed by
        // "null".
        if (info.itemName != null) {
            itemTypeTv.setText(String.format("สินค้า:%s", info.itemName));
        }
        TextView printTimeTv = printView.findViewById(R.id.printTimeTv);
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        TextView printRemarksTv = printView.findViewById(R.id.printRemarksTv);
        // A null note prints the label with nothing after it.
        printRemarksTv.setText("หมายเหตุ:" + (info.note != null ? info.note : ""));
        printTimeTv.setText(String.format("เวลาพิมพ์:%s", sdf.format(new Date())));
        return this;
    }

    /**
     * Shows the address, the fixed sender label and a name line joined to the phone by two spaces;
     * StringBuilder appends a null name or number as the text "null".
     */
    private void setSenderData(String name, String number, String address) {
        TextView nameTv = senderLayout.findViewById(R.id.nameTv);
        TextView addressTv = senderLayout.findViewById(R.id.addressTv);
        TextView tvLabel = senderLayout.findViewById(R.id.label);
        addressTv.setText(address);
        tvLabel.setText("ผู้ส่ง");
        StringBuilder builder = new StringBuilder();
        builder.append(name);
        builder.append("  ");
        builder.append(number);
        nameTv.setText(builder.toString());
    }

    /**
     * Mirrors setSenderData for the receiver section, with the receiver label.
     */
    private void setReceiver(String name, String number, String address) {
        TextView nameTv = receiverLayout.findViewById(R.id.nameTv);
        TextView addressTv = receiverLayout.findViewById(R.id.addressTv);
        TextView tvLabel = receiverLayout.findViewById(R.id.label);
        addressTv.setText(address);
        tvLabel.setText("ผู้รับ");
        StringBuilder builder = new StringBuilder();
        builder.append(name);
        builder.append("  ");
        builder.append(number);
        nameTv.setText(builder.toString());
    }

    public Bitmap getBitmap() {
        // Measures unconstrained so the bitmap matches the layout's natural size rather than any
        // on-screen bounds.
        printView.measure(0, 0);
        Bitmap bitmap = createBitmap(printView, printView.getMeasuredWidth(), printView.getMeasuredHeight());
        return grayBitmap(bitmap);
    }

    public Bitmap getSmallBitMap() {
        printView.measure(0, 0);
        // Renders the same way as getBitmap, but passes the result to the kit's scaledBitmap with
        // factor 0.667 before thresholding, so the black/white pass runs on the smaller image.
        ImageKit kit = Bluetooth.getKit().image();
        Bitmap bitmap = kit.scaledBitmap(createBitmap(printView, printView.getMeasuredWidth(), printView.getMeasuredHeight()), 0.667F);
        return grayBitmap(bitmap);
    }

    /**
     * Copies into a mutable RGB_565 bitmap, because setPixel needs a mutable one, and walks column
     * by column, turning each pixel into weighted luminance 0.3R + 0.59G + 0.11B. For example,
     * (200, 200, 200) gives 200, which is at most 215, so it becomes black; (240, 240, 240) gives
     * 240 and becomes white. Any Throwable, including running out of memory on the copy, is logged
     * and null is returned.
     */
    private Bitmap grayBitmap(Bitmap bmpOriginal) {
        try {
            int width, height, alpha, red, green, blue, newPiex;
            double grayScale;
            width = bmpOriginal.getWidth();
            height = bmpOriginal.getHeight();
            Bitmap newBitmap = bmpOriginal.copy(Bitmap.Config.RGB_565, true);
            for (int i = 0; i < width; i++) {
                for (int j = 0; j < height; j++) {
                    int pixel = newBitmap.getPixel(i, j);
                    alpha = pixel & 0xFF000000;
                    red = 0xFF & (pixel >> 16);
                    green = 0xFF & (pixel >> 8);
                    blue = 0xFF & pixel;
                    grayScale = red * 0.3 + green * 0.59 + blue * 0.11;
                    // threshold the gray value to pure black or white
                    newPiex = (int) grayScale <= 215 ? 0 : 255;
                    // Keeps the pixel's alpha bits and writes the same thresholded value to red,
                    // green and blue.
                    newPiex = alpha | (newPiex << 16) | (newPiex << 8) | newPiex;
                    newBitmap.setPixel(i, j, newPiex);
                }
            }
            return newBitmap;
        } catch (Throwable throwable) {
            Bluetooth.getKit().logger().log(throwable);
            return null;
        }
    }

    /**
     * The view is not attached to a window, so layout must be called by hand to give it bounds
     * before drawing. The white fill makes any area the view leaves undrawn come out white, since
     * RGB_565 has no alpha.
     */
    public Bitmap createBitmap(View view, int width, int height) {
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }
}
