/*
 * Groups BuildBean items by the first letter of the pinyin of their name's first character and
 * returns one sorted VerifyBuildBean per letter.
 */
package com.rennelor.home.utils;

import com.github.promeg.pinyinhelper.Pinyin;
import com.rennelor.home.bean.model.BuildBean;
import com.rennelor.home.bean.model.VerifyBuildBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PinyinUtils {

    public static List<VerifyBuildBean> convert(List<BuildBean> beans) {
        for (BuildBean bean : beans) {
            // beans must be non-null and each name non-empty, since charAt(0) runs before any
            // check; e.g. a name whose first character's pinyin is ZHANG gets szm Z.
            bean.setSzm(Pinyin.toPinyin(bean.getName().charAt(0)).substring(0, 1));
        }
        Map<String, List<BuildBean>> map = groupByList(beans);
        List<VerifyBuildBean> res = new ArrayList<>();
        for (String key : map.keySet()) {
            res.add(new VerifyBuildBean(Pinyin.toPinyin(key.charAt(0)), map.get(key)));
        }
        if (res.isEmpty()) {
            return res;
        }
        // HashMap iteration order is arbitrary, so the final order comes only from
        // VerifyBuildBean's compareTo.
        Collections.sort(res);
        return res;
    }

    private static Map<String, List<BuildBean>> groupByList(List<BuildBean> list) {
        Map<String, List<BuildBean>> res = new HashMap<>();
        if (list != null && !list.isEmpty()) {
            for (BuildBean bean : list) {
                List<BuildBean> mList = res.get(bean.getSzm());
                if (mList == null || mList.isEmpty()) {
                    mList = new ArrayList<>();
                }
                // Beans keep their input order inside each group.
                mList.add(bean);
                res.put(bean.getSzm(), mList);
            }
        }
        return res;
    }
}
