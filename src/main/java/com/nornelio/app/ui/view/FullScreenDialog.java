/*
 * Full-screen dialog fragment that shows a bulletin text and a list of discounts, each as an icon
 * with its name. newInstance puts the data both into fields and into the argument bundle.
 * onCreateDialog refills the fields from the arguments when the fragment is being restored, builds
 * the dialog from its layout and binds the views. It then hides the bulletin section or the
 * discounts header when that data is empty.
 */
package com.nornelio.app.ui.view;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nornelio.api.vo.Discount;
import com.nornelio.app.R;
import com.nornelio.app.common.ListUtils;
import com.nornelio.app.home.util.ImageLoader;
import com.nornelio.app.home.util.ImageOptions;

import java.util.ArrayList;
import java.util.List;

public class FullScreenDialog extends DialogFragment {

    @InjectView(R.id.top_bulletin)
    RelativeLayout mBulletinTop;

    @InjectView(R.id.fragment_dialog_bulletin)
    TextView mBulletin;
    @InjectView(R.id.top_discounts)
    RelativeLayout mDiscountsTop;

    @InjectView(R.id.layout_discount)
    LinearLayout mLinearDiscount;

    /**
     * Held only in memory for the current instance; after recreation it is read back from the
     * arguments.
     */
    private List<Discount> discounts;

    private String bulletinText;

    @InjectView(R.id.fragment_dialog_cancel)
    ImageView mCancel;

    public static FullScreenDialog newInstance(String bulletin, List<Discount> discounts) {
        FullScreenDialog fsd = new FullScreenDialog();
        fsd.setBulletin(bulletin);
        fsd.setDiscounts(discounts);
        // Kept as arguments too, which outlive the fragment when the system recreates it.
        Bundle args = new Bundle();
        args.putString("bulletin", bulletin);
        // Copied into an ArrayList because putSerializable needs a Serializable value and the List
        // interface is not one.
        args.putSerializable("discounts", discounts == null ? null : new ArrayList<Discount>(discounts));
        fsd.setArguments(args);
        return fsd;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A fragment restored by the system is created without newInstance, so its fields start
        // empty and must be refilled from the arguments.
        if (savedInstanceState != null) {
            setBulletin(getArguments().getString("bulletin"));
            setDiscounts((List<Discount>) getArguments().getSerializable("discounts"));
        }
        final Dialog dialog = new Dialog(getActivity(), R.style.FullScreenDialogTheme);
        dialog.setContentView(R.layout.fragment_full_screen_dialog);
        // Views are looked up in the Dialog rather than a fragment view, because the content is
        // set on the Dialog itself.
        ButterKnife.inject(this, dialog);

        mCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // An empty or null bulletin hides both the header and the text; setText below still runs
        // but shows nothing.
        if (TextUtils.isEmpty(bulletinText)) {
            mBulletinTop.setVisibility(View.GONE);
            mBulletin.setVisibility(View.GONE);
        }
        mBulletin.setText(bulletinText);

        // With no discounts only the header is hidden; the container stays but gets no rows.
        if (ListUtils.getSize(discounts) == 0) {
            mDiscountsTop.setVisibility(View.GONE);
        } else {
            for (Discount d : discounts) {
                addDiscountView(d);
            }
        }
        return dialog;
    }

    private void setBulletin(String bulletin) {
        this.bulletinText = bulletin;
    }

    public void setDiscounts(List<Discount> discounts) {
        this.discounts = discounts;
    }

    private void addDiscountView(Discount discount) {
        LinearLayout contain = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.view_discount_min, mLinearDiscount, false);
        ImageView discountImage = (ImageView) contain.findViewById(R.id.discount_image);
        TextView discountText = (TextView) contain.findViewById(R.id.discount_message);
        ImageLoader.getInstance().displayImage(discount.getIcon(), discountImage, ImageOptions.getProductImageOptions());
        discountText.setText(discount.getName());
        mLinearDiscount.addView(contain);
    }
}
