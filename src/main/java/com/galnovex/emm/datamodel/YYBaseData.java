package com.galnovex.emm.datamodel;

/**
 * 数据模型的基类 <br/>
 * YYDBDao 的实现类以此类型接收要保存的记录，例如 AppDataInfo。
 */
public class YYBaseData {
}
