/*
 * Shows a fragment that inflates the task layout and, on request, reshapes a shared toolbar into
 * its own title bar. Besides inflating the layout, its work is in initTitleBar, which hides the
 * toolbar's label, left area and right image button and shows the radio group and a right-hand
 * text.
 */
package com.cydeno.cxbang.activity.main.broadcast;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.cydeno.cxbang.R;
import com.cydeno.cxbang.activity.base.BaseFragment;

public class BroadcastFragment extends BaseFragment {

    private TextView mTitleLabel;
    private RadioGroup mRadioGroup;
    private LinearLayout mLayoutTaskLeft;
    private ImageButton mImbTaskRight;
    private TextView tvTitleMianRight;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the caller adds the returned view to container itself.
        return inflater.inflate(R.layout.fragment_task, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    public void initTitleBar(Toolbar toolbar){
        // With no toolbar, only a toast is shown and the fields stay unset.
        if(toolbar == null){
            Toast.makeText(getActivity(),"无法获取标题!", Toast.LENGTH_SHORT).show();
        }else{
            // The toolbar must contain all five ids, since each found view is used without a null
            // check.
            mTitleLabel = (TextView) toolbar.findViewById(R.id.tv_title_mian_label);
            mRadioGroup = (RadioGroup) toolbar.findViewById(R.id.rg_title_mian);
            mLayoutTaskLeft = (LinearLayout) toolbar.findViewById(R.id.layout_title_mian_left);
            mImbTaskRight= (ImageButton) toolbar.findViewById(R.id.imb_title_mian_right);
            tvTitleMianRight = (TextView) toolbar.findViewById(R.id.tv_title_mian_right);
            mTitleLabel.setVisibility(View.GONE);
            mRadioGroup.setVisibility(View.VISIBLE);
            mLayoutTaskLeft.setVisibility(View.GONE);
            mImbTaskRight.setVisibility(View.GONE);
            tvTitleMianRight.setVisibility(View.VISIBLE);
            tvTitleMianRight.setText("发布");
        }
    }


    public View.OnClickListener mOnClickListener  = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
        }
    };
}
