// Stand-in for ConvenientBanner 2.0: gives the Holder for each page.
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator {
    Object createHolder();
}
