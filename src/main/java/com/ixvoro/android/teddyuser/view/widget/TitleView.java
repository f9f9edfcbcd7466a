/*
 * Builds a title bar as a FrameLayout. The two-argument constructor reads styled attributes and
 * adds a centered title, which is a TextView when title text is given and an ImageView showing
 * titlepic otherwise. It then adds optional left and right LinearLayout containers holding an
 * icon, text or both, and finally a bottom divider. Side containers exist only when an icon or
 * text for that side was configured, and setMyListener must run after construction to route their
 * clicks to a TitleViewListener. setTitle and updataTitle change the title text later, and
 * onMeasure sizes the bar to the size offered by its parent.
 */
package com.ixvoro.android.teddyuser.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvoro.android.teddyuser.R;

public class TitleView extends FrameLayout {

    /**
     * Last size computed in onMeasure; both always equal the sizes carried by the incoming measure
     * specs.
     */
    private int Width, Hight;

    private Paint paint;

    /**
     * Side icon resource ids, where 0 means no icon, and side paddings in pixels read from rightlp
     * and leftlp with a default of 20.
     */
    private int rightpic, leftpic, rightRm, leftLm;
    private String rightText, leftText;

    /**
     * Side containers; they stay null until initRightLL or initLeftLL runs, which happens only
     * when an icon or text for that side is configured.
     */
    private LinearLayout rightLL, leftll;

    /**
     * Drawable id shown as the title image when no title text is set, or used as the title
     * TextView's background otherwise.
     */
    private int titlepic;
    private int textcolor;
    private String title;

    private int leftTextColor;
    private int rightTextColor;

    /**
     * Returns null when the bar was built without title text and setTitle has not yet been called.
     */
    public TextView getTitle_tv() {
        return title_tv;
    }

    private TextView title_tv;

    /**
     * Returns null when title text was given, because the constructor then builds a TextView
     * instead of an image.
     */
    public ImageView getTitle_iv() {
        return title_iv;
    }

    private ImageView title_iv;

    private ImageView ivRight;
    private ImageView ivLeft;
    private TextView tvRight;
    private TextView tvLeft;

    private float textSize;

    /**
     * Calls only the superclass, so no attributes are read and no children are added; every field
     * keeps its default and the bar stays empty.
     */
    public TitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 将sp值转换为px值，保证文字大小不变
     */
    public static int sp2px(Context context, float spValue) {
        // scaledDensity includes the user's font scale, and adding 0.5 before the int cast rounds
        // positive values to nearest, e.g. 15sp at 2.5 gives 37.5 + 0.5 = 38.
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    /**
     * Creates the title TextView on first use, with the same color, size and background as the
     * constructor's text branch; any title ImageView added by the constructor remains a child.
     */
    public void setTitle(String str) {

        if (title_tv == null) {
            LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            textParams.gravity = Gravity.CENTER;
            title_tv = new TextView(getContext());
            title_tv.setTextColor(textcolor);
            title_tv.setLayoutParams(textParams);

            title_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            title_tv.setText(str);
            title_tv.setBackgroundResource(titlepic);
            addView(title_tv);
        }

        // Runs on every call, so when the TextView already exists only its text is replaced.
        title_tv.setText(str);
        this.invalidate();
    }

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.TitleView);

        // Any exception while reading is logged and swallowed, leaving fields not yet read at
        // their defaults; the finally block recycles the TypedArray either way.
        try {
            rightRm = a.getDimensionPixelOffset(R.styleable.TitleView_rightlp, 20);
            rightText = a.getString(R.styleable.TitleView_righttext);

            leftText = a.getString(R.styleable.TitleView_lefttext);
            leftLm = a.getDimensionPixelOffset(R.styleable.TitleView_leftlp, 20);


            leftpic = a.getResourceId(R.styleable.TitleView_leftpic, 0);
            rightpic = a.getResourceId(R.styleable.TitleView_rightpic, 0);
            titlepic = a.getResourceId(R.styleable.TitleView_titlepic, 0);
            title = a.getString(R.styleable.TitleView_textTiele);
            // Title color defaults to opaque black, and both side colors fall back to it, so
            // setting only textcolor colors the side texts the same.
            textcolor = a.getColor(R.styleable.TitleView_textcolor, 0xff000000);
            leftTextColor = a.getColor(R.styleable.TitleView_leftTextColor, textcolor);
            rightTextColor = a.getColor(R.styleable.TitleView_rightTextColor, textcolor);
            // Size comes from a dimen resource already in pixels rather than from an attribute,
            // which is why it is applied with COMPLEX_UNIT_PX.
            textSize = getContext().getResources().getDimension(R.dimen.title_size);

        } catch (Exception e) {
            Log.e("eee", Log.getStackTraceString(e));
        } finally {
            a.recycle();
        }

        // A missing or empty title string selects the image branch, and the ImageView is added
        // even when titlepic is 0.
        if (TextUtils.isEmpty(title)) {
            LayoutParams textParams1 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            textParams1.gravity = Gravity.CENTER;
            title_iv = new ImageView(getContext());
            title_iv.setLayoutParams(textParams1);
            title_iv.setImageResource(titlepic);
            addView(title_iv);
        } else {

            LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            textParams.gravity = Gravity.CENTER;
            title_tv = new TextView(getContext());
            title_tv.setTextColor(textcolor);
            title_tv.setLayoutParams(textParams);
            title_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            title_tv.setText(title);
            title_tv.setBackgroundResource(titlepic);
            addView(title_tv);

        }
        // Icon padding puts twice the margin on the side facing the title and the single margin at
        // the outer edge, e.g. rightRm 20 gives 40px left and 20px right.
        if (rightpic != 0) {
            // Each init call creates a fresh container, so when both a right icon and right text
            // are configured they sit in two separate containers and rightLL ends up referring to
            // the text one; the left side behaves the same.
            initRightLL();
            ivRight = new ImageView(getContext());
            ivRight.setPadding(rightRm * 2, 0, rightRm, 0);
            LayoutParams ivParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            ivParams.gravity = Gravity.CENTER | Gravity.RIGHT;
            ivRight.setLayoutParams(ivParams);
            ivRight.setImageResource(rightpic);
            rightLL.addView(ivRight);
            addView(rightLL);
        }

        if (leftpic != 0) {
            initLeftLL();
            ivLeft = new ImageView(getContext());
            ivLeft.setPadding(leftLm, 0, leftLm * 2, 0);
            LayoutParams ivParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            ivParams.gravity = Gravity.LEFT;
            ivLeft.setLayoutParams(ivParams);
            ivLeft.setImageResource(leftpic);
            leftll.addView(ivLeft);
            addView(leftll);
        }

        // Side texts take the side colors but not textSize, so they keep the default TextView text
        // size.
        if (!TextUtils.isEmpty(rightText)) {
            initRightLL();
            tvRight = new TextView(getContext());
            tvRight.setPadding(rightRm * 2, 0, rightRm, 0);
            LayoutParams tvParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            tvParams.gravity = Gravity.CENTER | Gravity.RIGHT;
            tvRight.setLayoutParams(tvParams);
            tvRight.setText(rightText);
            tvRight.setTextColor(rightTextColor);
            rightLL.addView(tvRight);
            addView(rightLL);
        }
        if (!TextUtils.isEmpty(leftText)) {
            initLeftLL();
            tvLeft = new TextView(getContext());
            tvLeft.setPadding(leftLm, 0, leftLm * 2, 0);
            LayoutParams tvParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            tvParams.gravity = Gravity.CENTER | Gravity.LEFT;
            tvLeft.setLayoutParams(tvParams);
            tvLeft.setText(leftText);
            tvLeft.setTextColor(leftTextColor);
            leftll.addView(tvLeft);
            addView(leftll);
        }

        //分割线
        View divider = new View(getContext());
        // Added last so FrameLayout draws it over the other children; its height comes from
        // divider_width and it sits on the bottom edge.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, getResources().getDimensionPixelOffset(R.dimen.divider_width));
        layoutParams.gravity = Gravity.BOTTOM;
        divider.setLayoutParams(layoutParams);
        divider.setBackgroundColor(getResources().getColor(R.color.divider));
        addView(divider);

    }

    /**
     * Pins the container to the right edge at full bar height and centers its content inside it.
     */
    private void initRightLL() {
        rightLL = new LinearLayout(getContext());
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.RIGHT;
        rightLL.setLayoutParams(lp);
        rightLL.setGravity(Gravity.CENTER);
    }

    /**
     * No layout gravity is set, so FrameLayout places the container at its default top-left
     * position, spanning the full bar height.
     */
    private void initLeftLL() {
        leftll = new LinearLayout(getContext());
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        leftll.setLayoutParams(lp);
        leftll.setGravity(Gravity.CENTER);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    /**
     * Expects right text to have been configured, since tvRight is only created when righttext is
     * non-empty; takes a View visibility constant.
     */
    public void setRightVisible(int visible) {
        tvRight.setVisibility(visible);
    }

    /**
     * Handlers attach to the containers, not the icon or text views, so the whole container area
     * is tappable; a null listener leaves existing handlers unchanged, and a side without a
     * container gets none.
     */
    public void setMyListener(final TitleViewListener listener) {
           if (listener==null)
           {
               return;
           }
        if (rightLL != null) {
            rightLL.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.rightClick();
                }
            });
        }

        if (leftll != null) {
            leftll.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.leftClick();
                }
            });
        }
    }


    /**
     * Children are measured first so FrameLayout's layout pass has their sizes; the bar itself
     * takes the spec sizes in every mode, so under AT_MOST 1080x2000 it measures 1080x2000.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthmode = MeasureSpec.getMode(widthMeasureSpec);
        int widthsize = MeasureSpec.getSize(widthMeasureSpec);
        int heightmode = MeasureSpec.getMode(heightMeasureSpec);
        int heightsize = MeasureSpec.getSize(heightMeasureSpec);
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        Width = MeasureSpec.getSize(widthMeasureSpec);
        Hight = MeasureSpec.getSize(heightMeasureSpec);

        if (widthmode == MeasureSpec.EXACTLY) {
            Width = widthsize;
        }
        if (heightmode == MeasureSpec.EXACTLY) {
            Hight = heightsize;
        }
        setMeasuredDimension(Width, Hight);
    }

    /**
     * Callbacks for taps on the right and left containers, installed through setMyListener.
     */
    public interface TitleViewListener {
        void rightClick();

        void leftClick();
    }

    /**
     * Returns null unless rightpic was set.
     */
    public ImageView getIvRight() {
        return ivRight;
    }

    public ImageView getIvLeft() {
        return ivLeft;
    }

    /**
     * Unlike setTitle this does not create the TextView, so it requires the bar to have been built
     * with title text or setTitle to have run first.
     */
    public void updataTitle(String title)
    {
        title_tv.setText(title);
    }

}
