/*
 * Lays out merchants and events as one flat list of rows. a() rebuilds items so that position 0 is
 * a header, each event sits just before the merchant whose index equals its getPosition(),
 * merchants follow in order, and a footer is added at the end once chooseFragment reports isEnded.
 * a(int) reads each row's type code from items, the holder-creation method picks a holder and
 * layout per type, and the bind method sends each type to bindHeader, bindEvent, bindMerchant or
 * the footer text. items is only rebuilt inside a(), so binding relies on a() having run after
 * merchants or events last changed.
 */
package com.nornelio.app.ui.adapter;

import android.content.Context;
import android.support.v7.widget.dt;
import android.support.v7.widget.et;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.umeng.analytics.MobclickAgent;
import com.nornelio.api.response.GetuiResponse;
import com.nornelio.api.vo.Event;
import com.nornelio.api.vo.EventPos;
import com.nornelio.api.vo.Merchant;
import com.nornelio.api.vo.MerchantResponse;
import com.nornelio.api.vo.Product;
import com.nornelio.app.util.DistanceFormatter;
import com.nornelio.app.util.PriceFormatter;
import com.nornelio.app.common.ListUtils;
import com.nornelio.app.ui.fragment.ChooseFragment;
import com.nornelio.common.ImageLoader;
import com.nornelio.common.ImageOptions;
import com.nornelio.common.util.ErrorLogger;
import com.nornelio.common.util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MerchantAdapter extends dt<et> {

    /**
     * One entry per row, rebuilt on every call to a(); each entry is built as new ListItem(index,
     * type), where type is 0 header, 1 merchant, 2 footer or 3 event and index points into
     * merchants or events.
     */
    protected List<ListItem> items = new ArrayList<>();
    /**
     * Highest position animated so far; starting at -1 lets position 0 animate, and it is never
     * reset in this class.
     */
    private int lastAnimatedPosition = -1;
    /**
     * Merchant data in display order; a merchant row's stored index selects its entry here.
     */
    private List<MerchantResponse> merchants = new ArrayList<>();
    private LayoutInflater inflater;
    private ImageLoader imageLoader;
    Context context;
    /**
     * After updateEvents, holds only entries with a non-empty activity list, sorted by
     * EventOrderComparator; an event row's stored index selects its entry here.
     */
    List<EventPos> events = new ArrayList<>();
    private ChooseFragment chooseFragment;
    public MerchantAdapter(Context context, ImageLoader imageLoader, ChooseFragment chooseFragment) {
        inflater = LayoutInflater.from(context);
        this.imageLoader = imageLoader;
        this.context = context;
        this.chooseFragment = chooseFragment;
    }

    /**
     * Stores the list as given, with no call to c(), so rows follow it only once a() rebuilds
     * items.
     */
    public void setMerchants(List<MerchantResponse> merchants) {
        this.merchants = merchants;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so the removal and sort below also change
     * that list; c() runs at the end even when nothing was removed.
     */
    public void updateEvents(List<EventPos> events) {
        this.events = events;
        // Empty entries are gathered first and removed after the loop, so the list is not changed
        // while it is being iterated.
        List<EventPos> mItems = new ArrayList<>();
        for (EventPos eventPos : this.events) {
            if (ListUtils.size(eventPos.getActivity()) <= 0) {
                mItems.add(eventPos);
            }
        }
        if (this.events != null) {
            this.events.removeAll(mItems);
            Collections.sort(events,new EventOrderComparator(this));
        }
        c();
    }

    /**
     * Returns the type code stored for that row in items; only positions below the count a() last
     * returned are valid.
     */
    @Override
    public int a(int position) {
        return items.get(position).getType();
    }

    private boolean isHeaderPosition(int position) {
        return position == 0;
    }

    /**
     * The row's position doubles as its id, so an item's id changes when rows are inserted or
     * removed before it.
     */
    @Override
    public long b(int position) {
        return position;
    }

    /**
     * Chooses holder and layout by type code; for type 0 the isEnabled config parameter read
     * through MobclickAgent selects the banner header or a PlaceholderViewHolder, and any code
     * other than 0 to 3 throws.
     */
    @Override
    public et a(ViewGroup parent, int viewType) {
        et holder = null;
        switch (viewType) {
            case 0:
                if (StringUtils.equals(MobclickAgent.getConfigParams(context, "isEnabled"), "1")) {
                    holder = new MerchantAdapter$HeadViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(2130903081, parent, false));
                } else {
                    holder = new PlaceholderViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(2130903172, parent, false));
                }
                break;
            case 1:
                // Merchant rows inflate through the inflater built from the constructor's context,
                // while the other types inflate from the parent's context.
                holder = new MerchantViewHolder(inflater.inflate(2130903152, parent, false));
                break;
            case 3:
                holder = new MerchantAdapter$EventVH(this, LayoutInflater.from(parent.getContext()).inflate(2130903143, parent, false));
                break;
            case 2:
                holder = new FooterViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(2130903120, parent, false));
                break;
            default:
                throw new RuntimeException("there is no type that matches the type " + viewType + " + make sure your using types correctly");
        }
        return holder;
    }

    /**
     * Sends each row to its binder by type; a type 0 row is bound only when its holder is a
     * MerchantAdapter$HeadViewHolder, so the placeholder header gets no data.
     */
    @Override
    public void a(et holder, int position) {

        switch (a(position)) {
            case 2:
                // The footer text is set only when the view 2131558737 exists under holder.a; it
                // shows one of two fixed strings, depending on whether chooseFragment reports
                // isNoResults.
                if (holder.a.findViewById(2131558737) != null) {
                    if (chooseFragment != null && chooseFragment.isNoResults()) {
                        ((TextView) holder.a.findViewById(2131558737)).setText("没有更多厨房了");
                    } else {
                        ((TextView) holder.a.findViewById(2131558737)).setText("继续拖动查看配送范围以外的厨房");
                    }
                }

                break;
            case 3:
                bindEvent((MerchantAdapter$EventVH) holder, position);
                break;
            case 0:
                if (holder instanceof MerchantAdapter$HeadViewHolder) {
                    bindHeader((MerchantAdapter$HeadViewHolder) holder);
                }
                break;
            case 1:
                bindMerchant((MerchantViewHolder) holder, position);
                break;
        }
    }

    /**
     * Reads the banner config parameter as a JSON array of GetuiResponse; a parse error is logged
     * through ErrorLogger and leaves banners null.
     */
    private void bindHeader(MerchantAdapter$HeadViewHolder holder) {
        String list = MobclickAgent.getConfigParams(context, "banner");
        List<GetuiResponse> banners = null;
        try {
            banners = JSON.parseArray(list, GetuiResponse.class);
        } catch (Exception e) {
            ErrorLogger.log(context, e);
        }
        // With no banner list the pager is not touched; otherwise each banner's getImage() becomes
        // one pager image in the same order, and BannerListener gets the full banner list.
        if (banners != null) {
            List<String> images = new ArrayList<>();
            for (int i = 0; i < banners.size(); i++) {
                images.add(banners.get(i).getImage());
            }
            holder.mainArea.setImages(images, new BannerListener(this, banners), chooseFragment.getSwipeRefreshLayout());
        }
    }

    /**
     * Follows the row's stored index into events and shows one image per Event in that entry's
     * activity list, in list order; EventClickListener receives the same index.
     */
    private void bindEvent(MerchantAdapter$EventVH holder, int position) {
        final List<String> eventsImg = new ArrayList<>();
        int index = items.get(position).getIndex();
        List<Event> eventList = events.get(index).getActivity();
        for (Event event : eventList) {
            eventsImg.add(event.getImg());
        }

        holder.mainArea.setImages(eventsImg, new EventClickListener(this, index), chooseFragment.getSwipeRefreshLayout());
    }

    /**
     * Fills a merchant row in two parts: product fields are always set, blank when there are no
     * products, while merchant fields and the entry animation are set only when getMerchant() is
     * non-null, so otherwise the holder keeps whatever merchant data it showed before.
     */
    public void bindMerchant(MerchantViewHolder holder, int position) {
        int index = items.get(position).getIndex();
        MerchantResponse merchantResponse = merchants.get(index);
        Merchant merchant = merchantResponse.getMerchant();
        if (merchantResponse.getProducts() != null && merchantResponse.getProducts().size() > 0) {
            // Defaults to the first product and switches to the first one flagged isMain; for
            // example, products A, B(main), C show B, and A, C with no main product show A.
            Product product_main = merchantResponse.getProducts().get(0);
            for (Product product : merchantResponse.getProducts()) {
                if (product.isMain()) {
                    product_main = product;
                    break;
                }
            }

            holder.product_name.setText(product_main.getName());
            holder.product_price.setText(product_main.getPriceStr() + "");
            // The picture string is split on commas and only the first piece is shown, so
            // "x.jpg,y.jpg" loads x.jpg; with no pieces, displayImage gets null.
            if (StringUtils.split(product_main.getPictures(), ",").length > 0) {
                imageLoader.displayImage(StringUtils.split(product_main.getPictures(), ",")[0], holder.picture, ImageOptions.pictureOptions());
            } else {
                imageLoader.displayImage(null, holder.picture, ImageOptions.pictureOptions());
            }
        } else {
            //加载的商品为空。
            holder.product_name.setText("");
            holder.product_price.setText("");
            imageLoader.displayImage(null, holder.picture, ImageOptions.pictureOptions());
        }
        if (merchant != null) {
            holder.name.setText(merchantResponse.getMerchant().getName());
            imageLoader.displayRoundedImage(merchant.getHeadPic(), holder.headPic, ImageOptions.avatarOptions(),4);
            // The else branch clears the foreground because a holder can be bound again for
            // another row, and a near merchant would otherwise keep the overlay set for a far one.
            if (merchant.isFar()) {
                holder.mFixedLayout.setForeground(holder.picture.getResources().getDrawable(2130837748));
            } else {
                holder.mFixedLayout.setForeground(null);
            }
            holder.overRange.setVisibility(View.VISIBLE);

            // Badge order: busy wins, then isRest(true) without isRest(false), then isRest(true)
            // alone; with none of these the badge is hidden. A merchant that is not busy and has
            // both isRest(true) and isRest(false) true gets the third image.
            if (merchant.isBusy()) {
                holder.overRange.setImageResource(2130837593);
            } else if (merchant.isRest(true) && !merchant.isRest(false)) {
                holder.overRange.setImageResource(2130837732);
            } else if (merchant.isRest(true)) {
                holder.overRange.setImageResource(2130837730);
            } else {
                holder.overRange.setVisibility(View.GONE);
            }
            holder.mGold.setVisibility(merchant.isGoldMerchant() ? View.VISIBLE : View.GONE);
            holder.mTags.setText(merchant.getTags());
            holder.picture.setVisibility(View.VISIBLE);
            holder.name.setText(merchant.getName());
            // A count of 0 shows a fixed no-reviews text; any other count shows the number
            // followed by a fixed suffix, so 12 shows "12" plus that suffix.
            holder.soldCount.setText(merchant.getCommentCount() == 0 ? "暂无评价" : merchant.getCommentCount() + "人好评");
            holder.distance.setText(DistanceFormatter.format(merchant.getDistance()));
            holder.mStar.setRating((float) merchant.getStar());
            // The rating text uses one decimal place and is hidden only when the star value
            // compares equal to 0.0; Double.compare treats -0.0 as different, so -0.0 would stay
            // visible.
            holder.mStarNum.setText(PriceFormatter.format(merchant.getStar(), 1) + "");
            holder.mStarNum.setVisibility(Double.compare(merchant.getStar(), 0d) == 0 ? View.GONE : View.VISIBLE);
            holder.mAddress.setText(merchant.getCommunity());
            holder.mAddress.setVisibility(TextUtils.isEmpty(merchant.getCommunity()) ? View.GONE : View.VISIBLE);
            // A new MerchantClickListener is attached on each bind, so a click acts on the
            // merchant now shown rather than one bound earlier to this holder.
            holder.mainArea.setOnClickListener(new MerchantClickListener(this, merchant));
            if (merchant.isNew()) {
                holder.isNew.setVisibility(View.VISIBLE);
            } else {
                holder.isNew.setVisibility(View.GONE);
            }
            holder.mDiscountsView.setDiscounts(merchant);
            // Merchant rows are the only rows this class animates.
            startItemAnimation(holder.mainArea, position);
        }
    }

    /**
     * After super.d, stops any animation that startItemAnimation started on a MerchantViewHolder's
     * mainArea; other holder types go only to super.d.
     */
    @Override
    public void d(et holder) {
        super.d(holder);
        if (holder instanceof MerchantViewHolder) {
            ((MerchantViewHolder) holder).mainArea.clearAnimation();
        }
    }

    /**
     * Walks header, events and merchants in one pass. Example: three merchants, two events with
     * getPosition() 0 and 2, and isEnded true give header, E0, M0, M1, E1, M2, footer, returning
     * 7. Only the next unplaced event is checked, so an event whose position never matches a
     * merchant index stops it and all later events from appearing; a position equal to the
     * merchant count still places the event after the last merchant.
     */
    @Override
    public int a() {
        items.clear();
        int i = 0;
        int eventIndex = 0;
        int merchantIndex = 0;
        while (true) {
            if (isHeaderPosition(i)) {
                items.add(new ListItem(0, 0));
            } else if (eventIndex < ListUtils.size(events) && events.get(eventIndex).getPosition() == merchantIndex) {
                items.add(new ListItem(eventIndex, 3));
                eventIndex++;
            } else if (merchantIndex < ListUtils.size(merchants)) {
                items.add(new ListItem(merchantIndex, 1));
                merchantIndex++;
            } else {
                //添加一个显示无更多的提示。
                if (chooseFragment != null && chooseFragment.isEnded() && merchantIndex > 0) {
                    // The footer needs a non-null chooseFragment that reports isEnded and at least
                    // one merchant row; with no merchants the list ends after the header and any
                    // events at position 0.
                    items.add(new ListItem(0, 2));
                }
                break;
            }
            i++;
        }
        return items.size();
    }

    /**
     * Animates a row only when its position is beyond every one animated so far, so scrolling down
     * animates each new row once and scrolling back does not; because lastAnimatedPosition is
     * never lowered, rows at earlier positions stay unanimated after the data changes.
     */
    private void startItemAnimation(View view, int position) {
        if (position > lastAnimatedPosition) {
            Context context = view.getContext();
            Animation animation = AnimationUtils.loadAnimation(context, 2130968592);
            view.startAnimation(animation);
            lastAnimatedPosition = position;
        }
    }

}
