/*
 * Extends ResultStroll with a nullable BackBean, keeping the type parameter T.
 */
package com.mirero.jade.home.bean

class ResultBack<T>(
    val back: BackBean?
) : ResultStroll<T>()
