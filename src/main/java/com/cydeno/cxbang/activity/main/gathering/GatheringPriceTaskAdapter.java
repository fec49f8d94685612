/*
 * Feeds an expandable list where each group is a task-bearing entity with a name and a deadline,
 * and its children are the tasks stored in map under that group's id. Group order comes from
 * tasksEntitys and child order from the list in map. Each child row shows a status label whose
 * wording comes from the task status, and whose red or grey styling also depends on the current
 * user's role, which is read once when the adapter is created.
 */
package com.cydeno.cxbang.activity.main.gathering;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydeno.cxbang.R;
import com.cydeno.cxbang.common.CxbConfiguration;
import com.cydeno.cxbang.model.entity.TasksEntity;
import com.cydeno.cxbang.model.entity.UserEntity;
import com.cydeno.cxbang.utils.DateUtil;

import java.util.List;
import java.util.Map;

/**
 * 可做任务Adapter
 */
public class GatheringPriceTaskAdapter extends BaseExpandableListAdapter {
    private Context mContext;
    private List<TasksEntity> tasksEntitys = null;
    /**
     * Keyed by a group's getId(). Every group in tasksEntitys needs an entry here, since getChild,
     * getChildView and getChildrenCount call methods on the looked-up list directly.
     */
    private Map<Integer, List<TasksEntity.Tasks>> map = null;
    /**
     * Captured at construction, so a later change of user or role is not reflected until a new
     * adapter is built.
     */
    private UserEntity user = CxbConfiguration.getInstance().getUser();

    public GatheringPriceTaskAdapter(Context context, List<TasksEntity> tasksEntitys, Map<Integer, List<TasksEntity.Tasks>> map) {
        mContext = context;
        this.tasksEntitys = tasksEntitys;
        this.map = map;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        TasksEntity key = tasksEntitys.get(groupPosition);
        return map.get(key.getId()).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions within the group, matching how getGroupId numbers the groups.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup viewGroup) {
        // A recycled row is reused as is; only its name and status are overwritten below.
        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.item_gptask_children, null);
        }
        /** 子ListArray **/
        TasksEntity key = tasksEntitys.get(groupPosition);
        TasksEntity.Tasks info = map.get(key.getId()).get(childPosition);
        TextView children_name = (TextView) convertView.findViewById(R.id.tv_item_gptask_children_name);
        TextView children_status = (TextView) convertView.findViewById(R.id.tv_item_gptask_children_status);
        children_name.setText(info.getName());
        // WGA shows 待采集 (to collect) in red only for the SLM-AUX role, while OGA shows 已采集
        // (collected) in red for every role except SLM-AUX.
        if ("WGA".equals(info.getStatus())) {
            if ("SLM-AUX".equals(user.getRole())) {
                childrenStatus(children_status, "待采集", true);
            } else {
                childrenStatus(children_status, "待采集", false);
            }
        } else if ("OGA".equals(info.getStatus())) {
            if ("SLM-AUX".equals(user.getRole())) {
                childrenStatus(children_status, "已采集", false);
            } else {
                childrenStatus(children_status, "已采集", true);
            }
        } else if ("NGA".equals(info.getStatus()) || "FGA".equals(info.getStatus())) {
            // NGA and FGA both read 未完成 (incomplete), but only NGA, and only for a role other than
            // SLM-AUX, is red; FGA is grey for every role.
            if ("SLM-AUX".equals(user.getRole()) || "FGA".equals(info.getStatus())) {
                childrenStatus(children_status, "未完成", false);
            } else {
                childrenStatus(children_status, "未完成", true);
            }
        } else if ("EGA".equals(info.getStatus())) {
            // EGA reads 采集有误 (collection error) in grey regardless of role.
            childrenStatus(children_status, "采集有误", false);
        }
        return convertView;
    }

    /**
     * Red labels also get fake bold text and grey labels clear it, so a recycled row does not keep
     * the bold styling of a red status it showed before.
     */
    public void childrenStatus(TextView children_status, String text, boolean isRed) {
        children_status.setText(text);
        if (isRed) {
            children_status.setTextColor(mContext.getResources().getColor(R.color.red1));
            children_status.getPaint().setFakeBoldText(true);
        } else {
            children_status.setTextColor(mContext.getResources().getColor(R.color.tv_999999));
            children_status.getPaint().setFakeBoldText(false);
        }
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        TasksEntity key = tasksEntitys.get(groupPosition);
        int size = map.get(key.getId()).size();
        return size;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup viewGroup) {
        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.item_gptask_parent, null);
        }
        TasksEntity entity = tasksEntitys.get(groupPosition);
        TextView market = (TextView) convertView.findViewById(R.id.tv_item_gptask_parent_market);
        TextView end_time = (TextView) convertView.findViewById(R.id.tv_item_gptask_parent_end_time);
        ImageView arrow_right = (ImageView) convertView.findViewById(R.id.img_item_gptask_parent_arrow_right);
        market.setText(entity.getName());
        // When isEndTimeOfDay holds for the end time, the row shows the month and day in MM-dd
        // form followed by 已截止 (closed). Otherwise it shows 今日 (today), the HH:mm time and 截止.
        if (DateUtil.isEndTimeOfDay(entity.getEndTime())) {
            end_time.setText(DateUtil.getStringByFormat(entity.getEndTime(), "MM-dd") + " 已截止");
        } else {
            end_time.setText("今日" + DateUtil.getStringByFormat(entity.getEndTime(), "HH:mm") + " 截止");
        }
        // The arrow is set on every call because a recycled group row may still carry the other
        // arrow image.
        if (isExpanded) {
            arrow_right.setBackgroundResource(R.drawable.arrow_right_up);
        } else {
            arrow_right.setBackgroundResource(R.drawable.arrow_right_down);
        }
        return convertView;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return tasksEntitys.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return tasksEntitys.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }
}
