/*
 * Supplies the views for a chat screen laid out as one section: a header showing the current time,
 * then one row per message. Messages are appended through add, which tells the list to redraw.
 * getRowView then inflates a left or right bubble for each message and adds a circular avatar. The
 * avatar is decoded once in the constructor from a file path, and a bundled default image covers
 * right-side rows and any file that cannot be decoded.
 */
package com.velviria.icici.bank.imobile.Chat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velviria.icici.bank.imobile.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ChatSectionArrayAdapter extends SectionAdapter {
    private List<ChatMessage> chatMessageList = new ArrayList<ChatMessage>();
    private Context context;
    private TextView chatText;
    private LinearLayout singleMessageContainer;
    private TextView timeStamp;
    private LinearLayout chatTextContainer;
    private ImageView chatHeadIcon;
    /**
     * Avatar decoded from the constructor's file path; it is null when decoding fails, which sends
     * every row to the default image.
     */
    Bitmap bm;
    Bitmap bmDefault;

    public ChatSectionArrayAdapter(String filePath, Context context) {
        this.context = context;

        bm = BitmapFactory.decodeFile(filePath);
        if (bm == null) {

            bmDefault = BitmapFactory.decodeResource(context.getResources(),
                    R.drawable.com_facebook_profile_default_icon);
        }
        bmDefault = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.com_facebook_profile_default_icon);

    }

    @Override
    public int getSectionHeaderItemViewType(int section) {
        // Uses the section index as the header type, so only section 0 matches the type that
        // getSectionHeaderView inflates a layout for.
        return section;
    }

    @Override
    public int getSectionHeaderViewTypeCount() {
        return 1;
    }

    @Override
    public boolean hasSectionHeaderView(int section) {
        return true;
    }

    @Override
    public int numberOfSections() {
        return 1;
    }

    public void add(ChatMessage object) {
        chatMessageList.add(object);
        // Tells the list to refresh so that the new row is laid out; numberOfRows reads this
        // list's size.
        notifyDataSetChanged();
    }

    // Returns a copy of the bitmap clipped to a circle around its centre.
    public Bitmap clipBitmapCircle(Bitmap bitmap) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();

        Bitmap output = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);

        Path clipPath = new Path();
        clipPath.addCircle(w / 2, h / 2, Math.min(w, h / 2), Path.Direction.CCW);
        Canvas c = new Canvas(output);
        // Clipping before the draw leaves the pixels outside the circle transparent in the
        // ARGB_8888 output.
        c.clipPath(clipPath);
        int color = 0xffff0000;

        Paint paint = new Paint();
        paint.setColor(color);

        c.drawBitmap(bitmap, 0, 0, paint);
        return output;
    }

    @Override
    public Object getRowItem(int section, int row) {
        // The section is ignored; with a single section, row indexes the message list directly.
        return chatMessageList.get(row);
    }

    @Override
    public View getRowView(int section, int row, View convertView,
                           ViewGroup parent) {

        ChatMessage msg = (ChatMessage) getRowItem(section, row);


        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // A new row is inflated on every call and convertView is not reused, since left and right
        // messages use different layouts.
        View row1;
        if (msg.left) {
            row1 = inflater.inflate(R.layout.activity_chat_singlemessage_left,
                    parent, false);
        } else {
            row1 = inflater.inflate(R.layout.activity_chat_singlemessage_right,
                    parent, false);
        }

        singleMessageContainer = (LinearLayout) row1
                .findViewById(R.id.singleMessageContainer);
        chatTextContainer = (LinearLayout) row1
                .findViewById(R.id.chatTextContainer);
        chatText = (TextView) row1.findViewById(R.id.singleMessage);
        timeStamp = (TextView) row1.findViewById(R.id.timestamp);

        chatHeadIcon = (ImageView) row1.findViewById(R.id.chatHeadIcon);


        chatText.setText(msg.message);

        chatTextContainer.setBackgroundResource(msg.left ? R.drawable.left_bubble : R.drawable.right_bubble);
        singleMessageContainer.setGravity(msg.left ? Gravity.LEFT : Gravity.RIGHT);
        // Only left-side rows show the loaded avatar; right-side rows, and all rows when decoding
        // failed, get the default image, which is clipped again on every call.
        if (bm != null && msg.left) {
            Bitmap img = this.clipBitmapCircle(bm);
            chatHeadIcon.setImageBitmap(img);
        } else {
            Bitmap img = this.clipBitmapCircle(bmDefault);
            chatHeadIcon.setImageBitmap(img);
        }

        timeStamp.setText(msg.msgTime);

        return row1;
    }

    @Override
    public View getSectionHeaderView(int section, View convertView,
                                     ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflates the header only for section 0 when there is no view to reuse; a recycled header
        // is updated in place.
        if ((convertView == null) && (getSectionHeaderItemViewType(section) == 0)) {
            convertView = inflater.inflate(context.getResources().getLayout(
                    R.layout.activity_chat_header), null);
        }
        // The header shows when it was last rendered rather than any message's time, so it changes
        // whenever the list redraws.
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yy,hh:mm a");
        String currentDateandTime = sdf.format(new Date());
        TextView lblHeaderText = (TextView) convertView.findViewById(R.id.headerText);
        lblHeaderText.setText(currentDateandTime);
        return convertView;
    }

    @Override
    public int numberOfRows(int section) {
        // Each stored message is one row of the single section.
        return chatMessageList.size();
    }

    public void setContext(Context context) {
        // Replaces the context used for inflating rows; bitmaps already decoded with the old
        // context are kept.
        this.context = context;
    }


}
