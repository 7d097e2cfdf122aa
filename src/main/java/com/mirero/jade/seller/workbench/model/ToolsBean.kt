/*
 * Tool entry whose image is an Int, unlike the string image fields in QuickInBean.
 */
package com.mirero.jade.seller.workbench.model

class ToolsBean (var toolsName: String ,var toolsImage: Int ,var toolsPath : String)
