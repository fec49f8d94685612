/*
 * Shows one customer-type row in the status row layout: a label, with a check box that reflects
 * the entity's status. A tap on either the row or the box reaches the row listener. That listener
 * reports typeBox(false) to the hosting context, then inverts the box and writes the new value
 * back into the entity at that position.
 */
package com.cydeno.cxbang.activity.main.customer.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.cydeno.cxbang.R;
import com.cydeno.cxbang.model.entity.CustomerTypesEntity;

import java.util.List;

public class CustomerTypeViewHolder implements ViewHolder<CustomerTypesEntity> {

	@ViewInject(R.id.box)
	CheckBox box;
	@ViewInject(R.id.tv_status)
	TextView tv_status;
	Context ct;
	CustomerTypeBox ctb;

	public CustomerTypeViewHolder(Context ct) {
		this.ct = ct;
		// The context must implement CustomerTypeBox or the cast throws ClassCastException; ctb is
		// null only for a null context.
		ctb = (CustomerTypeBox) ct;
	}

	@Override
	public View getConvertView() {
		View view = LayoutInflater.from(ct).inflate(R.layout.holder_customer_status, null);
		return view;
	}

	/**
	 * Sets the check mark alone; the entities keep their status.
	 */
	public void setTypeBox(boolean st) {
		box.setChecked(st);
	}

	@Override
	public void setContent(final View convertView, final List<CustomerTypesEntity> list, final int position) {
		tv_status.setText((list.get(position)).getText());
		box.setChecked(list.get(position).getStatus());
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (ctb != null) {
					ctb.typeBox(false);
				}
				if (box.isChecked()) {
					box.setChecked(false);
					(list.get(position)).setStatus(false);
				} else {
					box.setChecked(true);
					(list.get(position)).setStatus(true);
				}
			}
		});
		box.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                // A box click has already toggled the box. It is toggled back and goes to the row
                // listener, so one handler serves both click targets.
                box.toggle();
                convertView.performClick();
            }
        });
	}

	public interface CustomerTypeBox {
		void typeBox(boolean st);
	}

}
