/*
 * Holds one shop item's price, its image, and the hunger and energy it restores, both defaulting
 * to zero.
 */
package com.example.petco.data.shop

data class ShopItem(
    val id: String,
    val name: String,
    val price: Int,
    val imageRes: Int,
    val hungerRestore: Int = 0,
    val energyRestore: Int = 0
)
