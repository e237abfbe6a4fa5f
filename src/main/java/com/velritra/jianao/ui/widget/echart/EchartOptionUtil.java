/*
 * Builds an ECharts line chart option with a value y axis, a category x axis taken from
 * xAxisDataArr, and one unsmoothed line for each ChartInfos entry. Each entry supplies its line's
 * name, colour and y data, and its name is also added to the legend. The title, legend text style,
 * axis tooltip and grid are shared by all series.
 */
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
     * When AppContainer.isEmpty reports subText as empty, the title is plain and the grid starts
     * 18% from the top; with a subtitle no top margin is set. An empty seriesDataList gives axes
     * with no lines.
     */
    public static GsonOption getLineChartOptions(String title, String subText, Object[]xAxisDataArr, List<ChartInfos> seriesDataList) {
        GsonOption option = new GsonOption();
        TextStyle textStyle = new TextStyle();
        textStyle.fontSize(10);
        textStyle.color("#777777");
        if (AppContainer.isEmpty(subText)) {
            option.title(title);
            option.grid().left("1%").right("1%").top("18%").containLabel(true);
        } else {
            option.title(title, subText);
            option.grid().left("1%").right("1%").containLabel(true);
        }
        option.legend().textStyle(textStyle);
        option.tooltip().trigger(Trigger.axis);

        option.yAxis(new ValueAxis());

        CategoryAxis category = new CategoryAxis();
        category.axisLine().onZero(false);
        category.axisLabel().interval(0);
        // With no boundary gap the first and last categories sit on the axis ends, and interval 0
        // prints every category label.
        category.boundaryGap(false);
        category.data(xAxisDataArr);
        option.xAxis(category);
        List<Line> list = new ArrayList<Line>();
        for (ChartInfos info : seriesDataList) {
            Line line = new Line();
            option.legend(info.getName());

            ItemStyle itemStyle = new ItemStyle();
            // The same colour string is used for the line and for its point markers.
            itemStyle.normal().lineStyle().color(info.getColorStr());
            itemStyle.normal().color(info.getColorStr());
            line.smooth(false).name(info.getName()).data(info.getyAxis()).symbolSize(3).itemStyle(itemStyle);

            list.add(line);
        }
        option.title().itemGap(10);
        option.series(list.toArray(new Line[0]));
        return option;
    }
}
