/*
 * Holds a user's account and profile fields, with defaults for every field so the nested objects
 * are never null.
 */
package com.rentera.app.bean

import java.io.Serializable

class UserInfo:Serializable {
    var userId:String? = ""
    var id:String? = ""
    var openid:String = ""

    var aliUserId:String = ""

    /**
     * This is the only text field that starts as null.
     */
    var extendJson:String? = null

    var headimgurl:String = ""

    var nickname:String = ""

    var extendJsonData:ExtendJsonData = ExtendJsonData()

    var userData:UserData = UserData()

}
