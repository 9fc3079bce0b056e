package com.galbetor.anquanmanager.activity;

import com.galbetor.anquanmanager.bean.WeixianYuanBean;
import com.galbetor.anquanmanager.util.Config;

/**
 * Detail of one alarm record (extra "id"): a gas detection alarm from Config.DCSToxicRecord when
 * "type" is "1", else a process indicator alarm from Config.DCSTechRecord; shown as a point's
 * detail is. Fields the record leaves null get no row.
 */
public class WeixianRecordDetailActivity extends WeiXianYuanDetailActivity {

    @Override
    String title() {
        return "报警详情";
    }

    @Override
    String route() {
        // type "1" reads gas detection alarms; any other value, including none, reads process
        // indicator alarms.
        return "1".equals(type) ? Config.DCSToxicRecord : Config.DCSTechRecord;
    }

    @Override
    void showRows(WeixianYuanBean bean) {
        addRow("名称", bean.getName());
        addRow("位号", bean.getDevice());
        addRow("所属部门", bean.getOrganizationName());
        addRow("所属区域", bean.getFactoryAreaName());
        addRow("报警等级", bean.getAlarmLvlName());
        addRow("报警原因", bean.getReason());
        addRow("检测值", bean.getCurrentValue());
        addRow("单位", bean.getUnit());
        addRow("低低报值", bean.getLowerValue());
        addRow("低报值", bean.getLowValue());
        addRow("高报值", bean.getHighValue());
        addRow("高高报值", bean.getHigherValue());
        addRow("报警时间", bean.getCreateDate());
        addRow("更新时间", bean.getLatestDate());
        addRow("处理状态", bean.getIsSolvedName());
        addRow("责任人", bean.getResUserName());
        addRow("备注", bean.getRemark());
    }
}
