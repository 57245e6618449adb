package com.zennevel.maprenderer

/**
 * Draws [MapRendererData] into a map view and clears it when the view is recycled.
 */
interface MapRenderer {
    fun bind(mapRendererData: MapRendererData)

    fun clear()
}
