/*
 * Backs a ViewPager with plain views rather than fragments. instantiateItem inflates a page, adds
 * it to the container and returns the page itself as its key. isViewFromObject compares that key
 * by identity, and destroyItem removes it. A tap on a page is forwarded to the
 * ViewPagerClickListener with that page's index.
 */
package ttd.ttdcontentapp.Adapters;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import ttd.ttdcontentapp.Interfaces.ViewPagerClickListener;
import ttd.ttdcontentapp.Models.NewsUpdate;
import ttd.ttdcontentapp.R;

/**
 * One page per news update with its title and date; a tap reports the page's position.
 */
public class NewsUpdatesAdapter extends PagerAdapter {

    private Context mContext;
    private ArrayList<NewsUpdate> newsUpdates;
    private ViewPagerClickListener viewPagerClickListener;

    public NewsUpdatesAdapter(Context context, ArrayList<NewsUpdate> newsUpdates, ViewPagerClickListener viewPagerClickListener) {
        this.mContext = context;
        this.newsUpdates = newsUpdates;
        this.viewPagerClickListener = viewPagerClickListener;
    }

    @Override
    public int getCount() {
        // A null list yields zero pages instead of throwing.
        return newsUpdates != null ? newsUpdates.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because instantiateItem returns the page view as its own key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // attachToRoot is false because the page is added explicitly below; inflating it attached
        // would add it twice.
        View page = LayoutInflater.from(mContext).inflate(R.layout.list_item_news_update, container, false);
        ((TextView) page.findViewById(R.id.txtUpdateTitle)).setText(newsUpdates.get(position).getTitle());
        ((TextView) page.findViewById(R.id.txtUpdateDate)).setText(newsUpdates.get(position).getDate());
        page.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The final position parameter is captured, so each page reports the index it was
                // built for.
                viewPagerClickListener.onViewPagerClick(position);
            }
        });
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the view that instantiateItem returned, so this cast always holds.
        container.removeView((View) object);
    }
}
