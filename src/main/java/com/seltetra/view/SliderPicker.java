/*
 * A ViewPager that shows a row (or column) of title pages as a carousel, with several neighbouring
 * pages visible at once. XML attributes set the visible count, orientation, opacity and text line
 * limit; onMeasure turns the visible count into a negative page margin, and vertical mode works by
 * swapping touch axes so ViewPager's horizontal paging logic handles vertical drags. Selection
 * always passes through the setCurrentItem overrides into TitleViewAdapter.updateSelection, which
 * recolours the stored TextViews, whether the page changed by a swipe, a tap on a title or a
 * direct call. Both the listener and setAdapter cast the adapter to TitleViewAdapter, so no other
 * adapter type works here.
 */
package com.seltetra.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.seltetra.models.CustomBgTitle;

import java.util.ArrayList;

import my.photo.picture.keyboard.keyboard.theme.R;

public class SliderPicker extends ViewPager {


    /**
     * Chosen from the orientation attribute by Mode ordinal; VERTICAL turns on axis swapping in
     * the touch handlers and disables overscroll.
     */
    public Mode orientation = Mode.HORIZONTAL;
    public static int NOT_SPECIFIED;
    public int textMaxLines;
    public int itemsVisible = 3;
    /**
     * Derived from itemsVisible and later divides the measured width into the page margin; with
     * the default 3 it is 1/2 + 1 = 1.5.
     */
    public float scale = (1.0f / (itemsVisible - 1)) + 1.0f;
    /**
     * Stays 0 when no attributes are given; otherwise defaults to 1.0 and is clamped into 0..1 by
     * the adapter.
     */
    public float unselectedOpacity;

    public SliderPicker(Context context) {
        this(context, null);
    }

    public SliderPicker(Context context, AttributeSet attrs) {
        super(context, attrs);

        readAttributes(context, attrs);
        configurePager();
        // Swipes end up here, so routing them through setCurrentItem keeps the adapter's highlight
        // in step with the page the user lands on.
        addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                setCurrentItem(position);
                ((TitleViewAdapter) getAdapter()).notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item);
        // The recolouring runs after super so lastSelected and the text colours track the item
        // just requested.
        TitleViewAdapter.selectPosition((TitleViewAdapter) this.getAdapter(), item);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
        TitleViewAdapter.selectPosition((TitleViewAdapter) this.getAdapter(), item);
    }

    /**
     * Maps each coordinate by its fraction of the view size onto the other axis, so applying it
     * twice restores the event: in a 300x600 view, (30, 120) becomes (60, 60) and then (30, 120)
     * again. The event is changed in place.
     */
    public final MotionEvent swapEventAxes(MotionEvent event) {
        final float width = getWidth();
        final float height = getHeight();

        event.setLocation((event.getY() / height) * width, (event.getX() / width) * height);
        return event;
    }

    public final void configurePager() {
        // Prevent fading at edges
        setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                return;
            }
        });
        setClipChildren(false);
        setFadingEdgeLength(0);
    }

    public final void readAttributes(Context context, AttributeSet attrs) {

        if (attrs != null) {
            TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.CarouselPicker);

            itemsVisible = attributes.getInteger(R.styleable.CarouselPicker_items_visible, itemsVisible);
            // Recomputed because itemsVisible may have just changed from the default of 3 used by
            // the field initialiser.
            scale = (1.0f / (itemsVisible - 1)) + 1.0f;
            // The attribute must be 0 (HORIZONTAL) or 1 (VERTICAL), since it indexes Mode.values()
            // directly.
            orientation = Mode.values()[attributes.getInteger(R.styleable.CarouselPicker_orientation, 0)]; // Defaults to Horizontal

            unselectedOpacity = attributes.getFloat(R.styleable.CarouselPicker_unselected_item_opacity, 1.0f);
            // 0 means no limit; the adapter applies maxLines and end ellipsis only when this is
            // above 0.
            textMaxLines = attributes.getInt(R.styleable.CarouselPicker_text_max_lines, 0);
            attributes.recycle();
        }

        // Disable overscrolling in vertical mode
        if (orientation == Mode.VERTICAL) {
            setOverScrollMode(OVER_SCROLL_NEVER);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (orientation == Mode.VERTICAL) {
            boolean intercept = super.onInterceptTouchEvent(swapEventAxes(event));
            // Swapping again undoes the first swap, because the mapping is its own inverse.
            swapEventAxes(event); // return touch coordinates to original reference frame for any child views
            return intercept;
        } else {
            return super.onInterceptTouchEvent(event);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Horizontal mode always wraps its height to the tallest child; vertical mode does so only
        // under an AT_MOST limit, with room for itemsVisible stacked items, and otherwise keeps
        // the parent's height.
        if (orientation == Mode.HORIZONTAL ||
                (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST)) {
            // Use the tallest child's height as the item height.
            int height = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                int h = child.getMeasuredHeight();
                if (h > height) height = h;
            }
            if (orientation == Mode.HORIZONTAL) {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            } else {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(itemsVisible * height, MeasureSpec.EXACTLY);
            }
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The negative margin makes each page step only part of the width: a 900 px width with
        // scale 1.5 gives a margin of -600, so pages advance 300 px and three fit across.
        setPageMargin((int) (-getMeasuredWidth() / scale));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return orientation == Mode.VERTICAL ? super.onTouchEvent(swapEventAxes(event)) : super.onTouchEvent(event);
    }

    @Override
    public void setAdapter(PagerAdapter newAdapter) {
        super.setAdapter(newAdapter);
        // Keeping every page alive means each title's TextView stays attached, so updateSelection
        // can recolour any of them.
        setOffscreenPageLimit(newAdapter.getCount());

        TitleViewAdapter titleViewAdapter = (TitleViewAdapter) newAdapter;

        TitleViewAdapter.setAdapterOpacity(titleViewAdapter, unselectedOpacity);
        titleViewAdapter.setTextMaxLines(textMaxLines);
        titleViewAdapter.setOnPageClickedListener(new TitleViewAdapter.OnPageClickedListener() {
            @Override
            public void onPageClicked(int position) {
                // A tap on a title selects that page just as a swipe would, then refreshes the
                // pages.
                setCurrentItem(position);
                titleViewAdapter.notifyDataSetChanged();

            }
        });
    }

    public enum Mode {
        HORIZONTAL,
        VERTICAL;

        public static Mode[] allModes() {
            return new Mode[]{HORIZONTAL, VERTICAL};
        }
    }

    public static class TitleViewAdapter extends PagerAdapter {
        public Context context;
        /**
         * Starts at 0, so the first page is drawn black when it is instantiated.
         */
        public int lastSelected = 0;
        public float opacity = 1.0f;
        public int textMaxLines;
        public ArrayList<CustomBgTitle> titles;
        public OnPageClickedListener onPageClickedListener;
        public int layoutRes;

        public TitleViewAdapter(Context context, ArrayList<CustomBgTitle> titles, int layoutRes) {
            this.context = context;
            this.titles = titles;

            this.layoutRes = layoutRes;
            // 0 is taken to mean no layout was given, and the default title layout is used.
            if (layoutRes == 0)
                this.layoutRes = R.layout.custom_tab_title;
        }

        public static OnPageClickedListener getOnPageClickedListener(TitleViewAdapter titleViewAdapter) {
            return titleViewAdapter.onPageClickedListener;
        }

        public static void selectPosition(TitleViewAdapter titleViewAdapter, int postion) {
            titleViewAdapter.updateSelection(postion);
        }

        public static void setAdapterOpacity(TitleViewAdapter titleViewAdapter, float opacity) {
            titleViewAdapter.setOpacity(opacity);
        }

        /**
         * Resets the previously selected title to the unselected colour, paints the new one black,
         * then records the new position for the next call. The size check skips the reset when the
         * list has shrunk below the old index; the new position must be a valid index.
         */
        public final void updateSelection(int position) {
            if (lastSelected < titles.size()) {
                if (titles.get(lastSelected).getTextView() != null) {
                    titles.get(lastSelected).getTextView().setTextColor(Color.parseColor("#a1a1a1"));
                }
            }
            if (titles.get(position).getTextView() != null) {
                titles.get(position).getTextView().setTextColor(Color.BLACK);
            }
            Log.w("SliderPicker", "applyOpacity=position=" + position);
            Log.w("SliderPicker", "applyOpacity=lastSelected=" + lastSelected);
            lastSelected = position;
        }

        /**
         * Clamps into 0..1, so 1.4 becomes 1 and -0.2 becomes 0.
         */
        public final void setOpacity(float opactiy) {
            opactiy = Math.max(opactiy, 0);
            opactiy = Math.min(opactiy, 1);
            this.opacity = opactiy;
            Log.w("SliderPicker", "setOpactiy=opactiy=" + opactiy);

        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return titles.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View layout = LayoutInflater.from(context).inflate(layoutRes, null);
            final TextView textView = layout.findViewById(R.id.txt_tab_title);
            View titleView = layout.findViewById(R.id.title_view);

            // The title_view child is hidden only on the last item.
            if (position == titles.size() - 1)
                titleView.setVisibility(View.GONE);
            else
                titleView.setVisibility(View.VISIBLE);
            if (lastSelected == position) {
                if (textView != null) {
                    textView.setTextColor(Color.BLACK);
                }

            }
            final CustomBgTitle item = titles.get(position);
            // Items with a null title get a page without text, a click listener or a stored
            // TextView from this layout, so updateSelection cannot colour them through this page.
            if (item.getTitle() != null) {
                item.setView(layout);
                item.setTextView(textView);
                textView.setVisibility(View.VISIBLE);
                textView.setText(item.getTitle());
                if (textMaxLines > 0) {
                    textView.setMaxLines(textMaxLines);
                    textView.setEllipsize(TextUtils.TruncateAt.END);
                }
                // The captured position is forwarded to the listener that SliderPicker installs in
                // setAdapter.
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (getOnPageClickedListener(TitleViewAdapter.this) != null)
                            getOnPageClickedListener(TitleViewAdapter.this).onPageClicked(position);
                    }
                });


            }

            layout.setTag(position);
            container.addView(layout);
            return layout;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // Identity works because instantiateItem returns the inflated layout itself as the
            // page key.
            return view == o;
        }

        public void setOnPageClickedListener(OnPageClickedListener onPageClickedListener) {
            this.onPageClickedListener = onPageClickedListener;
        }

        public void setTextMaxLines(int textMaxLines) {
            this.textMaxLines = textMaxLines;
        }

        public interface OnPageClickedListener {
            void onPageClicked(int position);
        }


    }
}
