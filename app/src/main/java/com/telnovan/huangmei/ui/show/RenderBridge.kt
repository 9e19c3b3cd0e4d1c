package com.telnovan.huangmei.ui.show
