/*
 * Saves, reads and deletes measurement records in a local database, fetching the MeasureDatas
 * service from DbManager on each call, so the class keeps no state. Saving fills in the type, key,
 * value, five optional extra parameters and a creation time. Reads return all records or only one
 * unikey's, grouping is done in memory, and deletes remove every row matching an id or a unikey.
 */
package com.velritra.jianao.compose.ble

import cn.vonce.sql.android.service.SqlBeanServiceImpl
import cn.vonce.sql.bean.Delete
import cn.vonce.sql.bean.Select
import com.velritra.jianao.api.entity.pojo.MeasureDatas
import database.DbManager
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * BLE 测量数据存储仓库
 * 封装对本地数据库的操作
 */
class BleDataRepository {

    /**
     * 保存测量数据到本地数据库
     *
     * @param uniKey     设备唯一标识
     * @param deviceType 设备类型
     * @param value      测量数值
     */
    @Throws(ParseException::class)
    fun saveMeasureData(
        uniKey: String,
        deviceType: String,
        value: String,
        param1: String = "",
        param2: String = "",
        param3: String = "",
        param4: String = "",
        param5: String = "",
    ) {
        val manager: SqlBeanServiceImpl =
            DbManager.getInstance().getService(MeasureDatas::class.java)
        val measureDatas = MeasureDatas()
        measureDatas.type = deviceType
        measureDatas.unikey = uniKey
        measureDatas.`val` = value
        measureDatas.param1 = param1
        measureDatas.param2 = param2
        measureDatas.param3 = param3
        measureDatas.param4 = param4
        measureDatas.param5 = param5
        // Formatting and then parsing with the same pattern and zone keeps the instant but drops
        // the milliseconds, so 10:15:30.789 is stored as 10:15:30.000; the parse is the step that
        // can raise the declared ParseException.
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        simpleDateFormat.timeZone = TimeZone.getTimeZone("GMT+8")
        var createTime: Date? = simpleDateFormat.parse(
            simpleDateFormat.format(Calendar.getInstance().time)
        )
        measureDatas.createtime = createTime
        manager.insert(measureDatas)
    }


    /**
     * 获取本地测量数据，传入 unikey 时只返回该设备的数据
     */
    fun getMeasureDatas(unikey: String? = null): List<MeasureDatas> {
        val manager: SqlBeanServiceImpl =
            DbManager.getInstance().getService(MeasureDatas::class.java)
        // A null key and an empty key both fall back to every record, so an empty string never
        // acts as a filter.
        return if (!unikey.isNullOrEmpty()) {
            manager.select(Select().where().eq("unikey", unikey).back())
        } else {
            manager.selectAll()
        }
    }

    /**
     * 获取按设备分组的本地测量数据
     */
    fun getGroupedMeasureDatas(): Map<String, List<MeasureDatas>> {
        // Keys come out in the order each unikey first appears in the full read.
        return getMeasureDatas().groupBy { it.unikey }
    }

    /**
     * 按 ID 删除测量记录
     */
    fun deleteById(id: Long) {
        val manager: SqlBeanServiceImpl =
            DbManager.getInstance().getService(MeasureDatas::class.java)
        manager.delete(Delete().where().eq("id", id).back())
    }

    /**
     * 按设备 uniKey 删除测量记录
     */
    fun deleteByUniKey(uniKey: String) {
        val manager: SqlBeanServiceImpl =
            DbManager.getInstance().getService(MeasureDatas::class.java)
        manager.delete(Delete().where().eq("unikey", uniKey).back())
    }
}
