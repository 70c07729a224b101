package api

/** One page of a list answer (PageHelper's shape); the app reads the items and whether more follow. */
class PageBean<out T>(val pageNum: Int, val pageSize: Int, val total: Int, val list: List<T>?, val hasNext: Boolean)
