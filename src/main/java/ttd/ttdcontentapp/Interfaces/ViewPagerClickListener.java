/*
 * Callback given the position of a tapped view pager page.
 */
package ttd.ttdcontentapp.Interfaces;

public interface ViewPagerClickListener {

    public void  onViewPagerClick(int position);
}
