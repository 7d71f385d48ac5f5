// Stand-in for the WMRouter URI router (com.sankuai.waimai.router): no package registry here serves it.
// Implemented by the generated UriAnnotationInit_* route tables.
package com.sankuai.waimai.router.common;

public interface IUriAnnotationInit {
    void init(UriAnnotationHandler handler);
}
