package api

/** One page of a list answer (the server sends PageHelper's fields); the app reads the items and whether more follow. */
class PageBean<out T>(val list: List<T>?, val hasNext: Boolean)
