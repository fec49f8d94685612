package com.cydeno.cxbang.utils;

/**
 * 同common.AreaData（这个包名下的引用用它，readFile由父类提供）
 */
public class AreaData extends com.cydeno.cxbang.common.AreaData {
}
