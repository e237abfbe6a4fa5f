package com.velritra.jianao.ui.widget.echart;

import com.github.abel533.echarts.axis.CategoryAxis;
import com.github.abel533.echarts.axis.ValueAxis;
import com.github.abel533.echarts.code.Trigger;
import com.github.abel533.echarts.json.GsonOption;
import com.github.abel533.echarts.series.Line;
import com.github.abel533.echarts.style.ItemStyle;
import com.github.abel533.echarts.style.TextStyle;
import com.velritra.jianao.api.entity.pojo.ChartInfos;

import java.util.ArrayList;
import java.util.List;

import com.velritra.jianao.utils.AppContainer;

/**
 * echart业务统一处理逻辑
 */
public class EchartOptionUtil {

    /**
     * Builds a line chart with a value y-axis and a category x-axis taken from xAxisDataArr. Each
     * ChartInfos entry becomes one Line, named and coloured from that entry.
     */
    public static GsonOption getLineChartOptions(String title, String subText, Object[]xAxisDataArr, List<ChartInfos> seriesDataList) {
        GsonOption option = new GsonOption();
        TextStyle textStyle = new TextStyle();
        textStyle.b(10);
        textStyle.a("#777777");
        // An empty subText takes the title-only branch, which also passes the extra "18%" value.
        // Otherwise both the title and the subtitle are set.
        if (AppContainer.isEmpty(subText)) {
            option.f(title);
            option.a().b("1%").a("1%").e("18%").f(true);
        } else {
            option.g(title, subText);
            option.a().b("1%").a("1%").f(true);
        }
        option.h().f(textStyle);
        option.i().f(Trigger.axis);

        option.l(new ValueAxis());

        CategoryAxis category = new CategoryAxis();
        category.e().a(false);
        category.d().a(0);
        category.f(false);
        category.a(xAxisDataArr);
        option.j(category);
        List<Line> list = new ArrayList<Line>();
        // An empty seriesDataList produces axes with no lines.
        for (ChartInfos info : seriesDataList) {
            Line line = new Line();
            // Each series name is passed to the option as well as to its Line.
            option.d(info.getName());

            ItemStyle itemStyle = new ItemStyle();
            itemStyle.a().b().a(info.getColorStr());
            itemStyle.a().a(info.getColorStr());
            line.h(false).e(info.getName()).a(info.getyAxis()).f(3).d(itemStyle);

            list.add(line);
        }
        option.b().d(10);
        option.e(list);
        return option;
    }
}
