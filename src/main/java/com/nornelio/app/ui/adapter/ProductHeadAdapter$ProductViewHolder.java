/*
 * RecyclerView holder for one product row below the header; the constructor keeps the creating
 * adapter and has ButterKnife fill mainArea and productView, which bindProductViewHolder then
 * wires with listeners and data.
 */
package com.nornelio.app.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nornelio.app.R;
import com.nornelio.app.ui.view.ProductView;

public class ProductHeadAdapter$ProductViewHolder extends RecyclerView.ViewHolder {
    final ProductHeadAdapter adapter;
    @InjectView(R.id.mainArea)
    public LinearLayout mainArea;

    @InjectView(R.id.productView)
    public ProductView productView;

    public ProductHeadAdapter$ProductViewHolder(ProductHeadAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        ButterKnife.inject(this, itemView);
    }
}
