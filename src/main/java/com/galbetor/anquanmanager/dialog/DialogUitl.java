/*
 * Builds the app's small dialogs from a few private pieces. create makes an untitled, transparent
 * dialog sized by gravity; listDialog puts an adapter in a list with a cancel button and a height
 * limit; showList and showMultiList add single-tap or toggle-and-confirm behaviour. The public
 * methods turn resource ids or beans into row texts or adapters and return results through small
 * callback interfaces. Multi-select state lives on the beans themselves, so the caller's list
 * holds the choices after the dialog closes. The signature pad is a private view that draws a path
 * from touch events.
 */
package com.galbetor.anquanmanager.dialog;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.galbetor.anquanmanager.R;
import com.galbetor.anquanmanager.adapter.ShitiDuoXuan_Adapter;
import com.galbetor.anquanmanager.adapter.ZiDianDuoXuan_Adapter;
import com.galbetor.anquanmanager.bean.EntityBean;
import com.galbetor.anquanmanager.bean.NfcWhitebean;
import com.galbetor.anquanmanager.bean.TypeBean;
import com.galbetor.anquanmanager.bean.YinHuanTypeBean;
import com.galbetor.anquanmanager.zxing.encode.CodeCreator;
import com.google.zxing.WriterException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Static helpers for the app's small dialogs: pick lists (single and multi-select), date picker,
 * confirm and input dialogs, QR code, signature pad and the statistics chooser.
 */
public class DialogUitl {

    /**
     * Receives the tapped row's text and its zero-based position in the list shown.
     */
    public interface StringArrayDialogCallback {
        void onItemClick(String text, int position);
    }

    /**
     * Receives the comma-joined labels, the comma-joined codes and the first checked position.
     */
    public interface StringArrayDialogCallback1 {
        void onItemClick(String text, String value, int position);
    }

    /**
     * Receives the chosen date, already formatted.
     */
    public interface DataPickerCallback {
        void onConfirmClick(String date);
    }

    /**
     * Receives the dialog as well, so the caller can close it when the method leaves it open.
     */
    public interface SimpleCallback {
        void onConfirmClick(Dialog dialog, String content);
    }

    /**
     * Receives the saved signature image file.
     */
    public interface StringBitmapDialogCallback {
        void onItemClick(File path);
    }

    /** Short list of string resources, shown at the bottom of the screen. */
    public static void showStringArrayDialog(Context context, Integer[] ids, StringArrayDialogCallback callback) {
        // Each id is resolved through the context's string resources, so every id must name a
        // string.
        showList(context, texts(context, ids), Gravity.BOTTOM, callback);
    }

    /** Long list of string resources (the gas types), centred and scrolling. */
    public static void showStringArrayDialog1(Context context, Integer[] ids, StringArrayDialogCallback callback) {
        showList(context, texts(context, ids), Gravity.CENTER, callback);
    }

    public static void showStringArrayDialog(Context context, String[] array, StringArrayDialogCallback callback) {
        // Arrays.asList gives a list view backed by the array itself, so no copy is made for the
        // rows.
        showList(context, Arrays.asList(array), Gravity.BOTTOM, callback);
    }

    /**
     * Row i shows the i-th bean's name, so the callback position indexes straight back into the
     * caller's list.
     */
    public static void showStringListDialog(Context context, List<TypeBean> list, StringArrayDialogCallback callback) {
        List<String> texts = new ArrayList<>();
        for (TypeBean bean : list) {
            texts.add(bean.getName());
        }
        showList(context, texts, Gravity.CENTER, callback);
    }

    /**
     * Shows each entry's label; the callback position maps back to the same entry in list.
     */
    public static void showStringListDialog1(Context context, List<YinHuanTypeBean> list, StringArrayDialogCallback callback) {
        List<String> texts = new ArrayList<>();
        for (YinHuanTypeBean bean : list) {
            texts.add(bean.getDictValue());
        }
        showList(context, texts, Gravity.CENTER, callback);
    }

    public static void showStringListDialog3(Context context, List<EntityBean> list, StringArrayDialogCallback callback) {
        List<String> texts = new ArrayList<>();
        for (EntityBean bean : list) {
            texts.add(bean.getName());
        }
        showList(context, texts, Gravity.CENTER, callback);
    }

    /**
     * Points are listed by name; the callback position finds the chosen point, and so its ID, in
     * list.
     */
    public static void showStringListDialogNfc(Context context, List<NfcWhitebean> list, StringArrayDialogCallback callback) {
        List<String> texts = new ArrayList<>();
        for (NfcWhitebean bean : list) {
            texts.add(bean.getName());
        }
        showList(context, texts, Gravity.CENTER, callback);
    }

    /**
     * Multi-select over dictionary entries: 确定 hands back the checked dictValues and dictCodes,
     * each comma-joined in list order ("a,b"), and the position of the first checked entry.
     */
    public static void showStringListDialog2(Context context, final List<YinHuanTypeBean> list, final StringArrayDialogCallback1 callback) {
        showMultiList(context, new ZiDianDuoXuan_Adapter(context, list), new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Flips the tapped entry's flag directly on the caller's bean; showMultiList then
                // refreshes the rows.
                list.get(position).setChecked(!list.get(position).isChecked());
            }
        }, new Runnable() {
            @Override
            public void run() {
                List<String> texts = new ArrayList<>();
                List<String> values = new ArrayList<>();
                // -1 means nothing checked yet; the first checked index found is kept and later
                // ones are ignored.
                int first = -1;
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isChecked()) {
                        first = first < 0 ? i : first;
                        texts.add(list.get(i).getDictValue());
                        values.add(list.get(i).getDictCode());
                    }
                }
                // With nothing checked the dialog still closes, but the callback is not called.
                // Example: if the entries at positions 1 and 3, labelled B and D, are checked, the
                // callback gets "B,D", their codes joined the same way, and position 1.
                if (first >= 0) {
                    callback.onItemClick(TextUtils.join(",", texts), TextUtils.join(",", values), first);
                }
            }
        });
    }

    /**
     * Multi-select over entities: 确定 hands back the checked names and values, each comma-joined
     * in list order ("a,b"), and the position of the first checked entity.
     */
    public static void showStringListDialog33(Context context, final List<EntityBean> list, final StringArrayDialogCallback1 callback) {
        showMultiList(context, new ShitiDuoXuan_Adapter(context, list), new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Toggles the entity's flag in place, so earlier choices show as checked the next
                // time the same list is opened.
                list.get(position).setChecked(!list.get(position).isChecked());
            }
        }, new Runnable() {
            @Override
            public void run() {
                List<String> texts = new ArrayList<>();
                List<String> values = new ArrayList<>();
                int first = -1;
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isChecked()) {
                        first = first < 0 ? i : first;
                        texts.add(list.get(i).getName());
                        values.add(list.get(i).getValue());
                    }
                }
                // As with dictionary entries, no callback is made when nothing is checked.
                if (first >= 0) {
                    callback.onItemClick(TextUtils.join(",", texts), TextUtils.join(",", values), first);
                }
            }
        });
    }

    /** Picks a date, starting from today, and hands it back as "yyyy-MM-dd". */
    public static void showDatePickerDialog(Context context, final DataPickerCallback callback) {
        // The picker opens on today's date from a Calendar in the default time zone.
        Calendar c = Calendar.getInstance();
        new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                // The picker's months are zero-based, so month + 1 is written; Locale.US keeps the
                // digits ASCII. Example: month index 0 and day 5 give "-01-05" after the
                // four-digit year.
                callback.onConfirmClick(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day));
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Uses the default title and lets back and outside taps close the dialog.
     */
    public static void showSimpleDialog(Context context, String content, SimpleCallback callback) {
        showSimpleDialog(context, "提示", content, true, callback);
    }

    /**
     * Confirm dialog; cancelable says whether back and outside taps close it. 确定 closes it and
     * calls back with the content shown.
     */
    public static void showSimpleDialog(Context context, String title, final String content, boolean cancelable,
                                        final SimpleCallback callback) {
        final Dialog dialog = create(context, R.layout.dialog_simple, Gravity.CENTER);
        dialog.setCancelable(cancelable);
        ((TextView) dialog.findViewById(R.id.title)).setText(title);
        ((TextView) dialog.findViewById(R.id.content)).setText(content);
        closeOnClick(dialog, R.id.cancel);
        dialog.findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed first, so it is already dismissed when the callback runs.
                dialog.dismiss();
                callback.onConfirmClick(dialog, content);
            }
        });
        dialog.show();
    }

    /** Text input pre-filled with current; 确定 hands back the trimmed text and leaves closing to the caller. */
    public static void showSimpleInputDialog(Context context, String current, final SimpleCallback callback) {
        final Dialog dialog = create(context, R.layout.dialog_simple, Gravity.CENTER);
        ((TextView) dialog.findViewById(R.id.title)).setText("服务器地址");
        // In the shared layout the message text is hidden and the edit field is shown in its
        // place.
        dialog.findViewById(R.id.content).setVisibility(View.GONE);
        final EditText edit = dialog.findViewById(R.id.et_edit);
        edit.setVisibility(View.VISIBLE);
        edit.setText(current);
        closeOnClick(dialog, R.id.cancel);
        dialog.findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog stays open; the callback gets it so it can dismiss it after checking
                // the input.
                callback.onConfirmClick(dialog, edit.getText().toString().trim());
            }
        });
        dialog.show();
    }

    /**
     * Shows content encoded as a QR code image.
     */
    public static void showQRcode(Context context, String content) {
        Dialog dialog = create(context, R.layout.dialog_qrcode, Gravity.CENTER);
        try {
            ((ImageView) dialog.findViewById(R.id.img_qrcode)).setImageBitmap(CodeCreator.createQRCode(content));
        } catch (WriterException e) {
            e.printStackTrace();
            // If encoding fails, the dialog is never shown.
            return;
        }
        dialog.show();
    }

    /** Signature pad: 确定 saves the drawing as a PNG in the cache dir and hands back the file. */
    public static void showStringListDialog3(final Context context, final StringBitmapDialogCallback callback) {
        final Dialog dialog = create(context, R.layout.dialog_sign, Gravity.CENTER);
        // Outside taps do not close the pad, so a stray touch cannot discard a signature; back
        // still closes it.
        dialog.setCanceledOnTouchOutside(false);
        final SignView signView = new SignView(context);
        ((FrameLayout) dialog.findViewById(R.id.ll_content)).addView(signView,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        closeOnClick(dialog, R.id.cancel);
        dialog.findViewById(R.id.tv_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signView.clear();
            }
        });
        dialog.findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The millisecond timestamp gives each saved signature its own file name.
                File file = new File(context.getCacheDir(), "sign_" + System.currentTimeMillis() + ".png");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    // PNG is lossless, so the quality value 100 has no effect; try-with-resources
                    // closes the stream even when writing fails.
                    signView.toBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
                } catch (IOException e) {
                    e.printStackTrace();
                    // On a write error the pad stays open and the callback is not called.
                    return;
                }
                dialog.dismiss();
                callback.onItemClick(file);
            }
        });
        dialog.show();
    }

    /** Statistics chooser; hands back "1"–"4" for the page picked (see HomeActivity). */
    public static void showTongJi(Context context, final SimpleCallback callback) {
        // The one-element array lets the row callback reach the dialog, which exists only after
        // showList returns; showList has already dismissed it by the time the callback runs.
        final Dialog[] dialog = new Dialog[1];
        dialog[0] = showList(context, Arrays.asList("风险分区总览", "风险分级统计", "在岗人员统计", "隐患与报警统计"),
                Gravity.CENTER, new StringArrayDialogCallback() {
                    @Override
                    public void onItemClick(String text, int position) {
                        // Position 0 maps to "1", so the four rows give "1" to "4".
                        callback.onConfirmClick(dialog[0], String.valueOf(position + 1));
                    }
                });
    }

    /**
     * Resolves the ids in order, so row positions match the array's indexes.
     */
    private static List<String> texts(Context context, Integer[] ids) {
        List<String> texts = new ArrayList<>();
        for (Integer id : ids) {
            texts.add(context.getString(id));
        }
        return texts;
    }

    /** A dialog without title bar showing layout: full width at the bottom, else 85% wide. */
    private static Dialog create(Context context, int layout, int gravity) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        Window window = dialog.getWindow();
        // With a transparent window background, only the layout's own background is drawn.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(gravity);
        int width = context.getResources().getDisplayMetrics().widthPixels;
        // Bottom dialogs span the full width. Otherwise the width is computed in integers with the
        // multiplication first: a 1080-pixel-wide screen gives 1080 * 85 / 100 = 918 pixels.
        window.setLayout(gravity == Gravity.BOTTOM ? ViewGroup.LayoutParams.MATCH_PARENT : width * 85 / 100,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    private static void closeOnClick(final Dialog dialog, int id) {
        dialog.findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /** Puts a list in a dialog; lists longer than 8 rows get half the screen height and scroll. */
    private static Dialog listDialog(Context context, BaseAdapter adapter, int gravity) {
        Dialog dialog = create(context, R.layout.dialog_list, gravity);
        ListView listView = dialog.findViewById(R.id.list_view);
        listView.setAdapter(adapter);
        // Lists of up to 8 rows wrap their content. A longer list is capped at half the screen
        // height and scrolls, for example 960 pixels on a 1920-pixel-tall screen.
        if (adapter.getCount() > 8) {
            listView.getLayoutParams().height = context.getResources().getDisplayMetrics().heightPixels / 2;
        }
        closeOnClick(dialog, R.id.cancel);
        return dialog;
    }

    /** Single pick: a tap closes the dialog and hands back the row's text and position. */
    private static Dialog showList(Context context, final List<String> texts, int gravity,
                                   final StringArrayDialogCallback callback) {
        // Rows are plain texts placed into the tv_name view of the dialog_item layout.
        final Dialog dialog = listDialog(context, new ArrayAdapter<>(context, R.layout.dialog_item, R.id.tv_name, texts), gravity);
        ((ListView) dialog.findViewById(R.id.list_view)).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dismissed before the callback, so the callback runs with the dialog already
                // closed.
                dialog.dismiss();
                callback.onItemClick(texts.get(position), position);
            }
        });
        dialog.show();
        return dialog;
    }

    /** Multi-select: a tap toggles the row (toggle), 确定 closes the dialog and runs confirm. */
    private static void showMultiList(Context context, final BaseAdapter adapter,
                                      final AdapterView.OnItemClickListener toggle, final Runnable confirm) {
        final Dialog dialog = listDialog(context, adapter, Gravity.CENTER);
        ((ListView) dialog.findViewById(R.id.list_view)).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                toggle.onItemClick(parent, view, position, id);
                // The toggle only changes bean state; refreshing the adapter redraws the check
                // marks.
                adapter.notifyDataSetChanged();
            }
        });
        View submit = dialog.findViewById(R.id.submit);
        // The confirm button is hidden in the shared list layout and shown only for multi-select.
        submit.setVisibility(View.VISIBLE);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Cancel closes the dialog without running confirm, but any toggled flags stay on
                // the beans.
                confirm.run();
            }
        });
        dialog.show();
    }

    /** Signature pad view: draws the finger's path in black on white. */
    private static class SignView extends View {
        private final Path path = new Path();
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        SignView(Context context) {
            super(context);
            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.STROKE);
            // The stroke is 5 dp converted to pixels by screen density, for example 10 pixels at
            // density 2.
            paint.setStrokeWidth(5 * context.getResources().getDisplayMetrics().density);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
            setBackgroundColor(Color.WHITE);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            canvas.drawPath(path, paint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Returning true for every event keeps the move events that follow a down coming to
            // this view. Each down starts a new stroke with moveTo, so separate strokes are not
            // joined, and up events add nothing to the path.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                path.moveTo(event.getX(), event.getY());
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                path.lineTo(event.getX(), event.getY());
            }
            invalidate();
            return true;
        }

        /**
         * Empties the path, which erases all strokes.
         */
        void clear() {
            path.reset();
            invalidate();
        }

        Bitmap toBitmap() {
            // The bitmap takes the view's current size. The white fill is drawn explicitly because
            // the view's background is not part of the path.
            Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.WHITE);
            canvas.drawPath(path, paint);
            return bitmap;
        }
    }
}
