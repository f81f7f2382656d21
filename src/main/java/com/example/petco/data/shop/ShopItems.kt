/*
 * Defines the fixed shop catalog as one read-only list of items. It holds a cheap treat, then
 * three price tiers each for dog food, cat food and a third unlabeled group. In every item the
 * hunger and energy restore values are equal.
 */
package com.example.petco.data.shop

import com.example.petco.R

/**
 * Each id appears once in this list. Higher tiers give more per coin except against the treat:
 * price 10 restores 10 of each stat (1 per coin), 20 restores 25 (1.25), 40 restores 50 (1.25),
 * while the treat at 2 restores 3 (1.5).
 */
val ALL_SHOP_ITEMS = listOf(
    ShopItem(
        id = "treat",
        name = "Treat",
        price = 2,
        imageRes = R.drawable.treat,
        hungerRestore = 3,
        energyRestore = 3
    ),

    // --- DOG FOODS ---
    ShopItem(
        id = "kibble_dogs",
        name = "Kibble Dogs",
        price = 10,
        imageRes = R.drawable.kibble_dogs,
        hungerRestore = 10,
        energyRestore = 10
    ),
    ShopItem(
        id = "wetfood_dogs",
        name = "Wetfood Dogs",
        price = 20,
        imageRes = R.drawable.wetfood_dogs,
        hungerRestore = 25,
        energyRestore = 25
    ),
    ShopItem(
        id = "steak",
        name = "Steak",
        price = 40,
        imageRes = R.drawable.steak,
        hungerRestore = 50,
        energyRestore = 50
    ),

    // --- CAT FOODS ---
    ShopItem(
        id = "kibble_cats",
        name = "Kibble Cats",
        price = 10,
        imageRes = R.drawable.kibble_cats,
        hungerRestore = 10,
        energyRestore = 10
    ),
    ShopItem(
        id = "wetfood_cats",
        name = "Wetfood Cats",
        price = 20,
        imageRes = R.drawable.wetfood_cats,
        hungerRestore = 25,
        energyRestore = 25
    ),
    ShopItem(
        id = "fish",
        name = "Fish",
        price = 40,
        imageRes = R.drawable.fish,
        hungerRestore = 50,
        energyRestore = 50
    ),

    ShopItem(
        id = "worms",
        name = "Worms",
        price = 10,
        imageRes = R.drawable.worms,
        hungerRestore = 10,
        energyRestore = 10
    ),
    ShopItem(
        id = "bird_dumpling",
        name = "Bird Dumpling",
        price = 20,
        imageRes = R.drawable.bird_dumpling,
        hungerRestore = 25,
        energyRestore = 25
    ),
    ShopItem(
        id = "corn",
        name = "Corn",
        price = 40,
        imageRes = R.drawable.corn,
        hungerRestore = 50,
        energyRestore = 50
    )
)
