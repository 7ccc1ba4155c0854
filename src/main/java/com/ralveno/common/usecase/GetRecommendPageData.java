/*
 * Use case taking no parameters whose observable fetches a part list from the DataRepository
 * singleton with the fixed arguments 24, 0, 0, -1 and 1.
 */
package com.ralveno.common.usecase;

import com.ralveno.common.entity.DataEntity;
import com.ralveno.common.entity.PartEntity;
import com.ralveno.common.repository.DataRepository;

import io.reactivex.Observable;

/**
 * Use Case
 */
public class GetRecommendPageData extends UseCase<DataEntity<PartEntity>, Void> {
    @Override
    Observable<DataEntity<PartEntity>> buildUseCaseObservable(Void params) {
        return DataRepository.getInstance()
                .getPartList(24,0,0,-1,1);
    }
}
