// Stand-in for AMap search's place detail (com.amap.api.services.poisearch, absent from the served
// search SDK). Nothing built asks for a detail search, so it only names the listener's parameter.
package com.amap.api.services.poisearch;

public class PoiItemDetail {
}
