// Stand-in for Baidu Map SDK's CoordType (not served by Maven): the coordinate systems.
package com.baidu.mapapi;

public enum CoordType {
    BD09LL, GCJ02
}
