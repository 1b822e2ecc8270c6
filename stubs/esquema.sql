-- Stand-in: the tables and the procedure that test.TestQueryProcedure names, on PostgreSQL in place of
-- the Oracle server it was written for. Safe to run again: each run drops and creates them anew.
set client_min_messages = warning;
drop table if exists acu_acuerdoseguro;
drop table if exists acu_acuerdo;
create table acu_acuerdo (
    ideacuerdo integer primary key,
    idpmoneda varchar(3) not null,
    tipoacuerdo integer not null,
    idemaestro integer not null,
    descripcion varchar(100),
    fecinicio date
);
create table acu_acuerdoseguro (
    ideacuerdoseguro integer primary key,
    ideacuerdo integer not null references acu_acuerdo (ideacuerdo),
    aseguradora varchar(100)
);
insert into acu_acuerdo values
    (1594, 'USD', 1, 1593, 'Acuerdo en dolares', date '2021-03-05'),
    (1595, 'PEN', 1, 1593, 'Acuerdo en soles', null);
insert into acu_acuerdoseguro values
    (1, 1594, 'Seguros del Sur'),
    (2, 1595, 'Seguros del Norte');

create schema if not exists pr_iaa_producto;
drop table if exists pr_iaa_producto.tiposuscripcion;
create table pr_iaa_producto.tiposuscripcion (
    idtiposuscripcion integer primary key,
    descripcion varchar(50) not null
);
insert into pr_iaa_producto.tiposuscripcion values (1, 'Mensual'), (2, 'Anual');

create or replace function pr_iaa_producto.sp_listar_tiposuscripcion(out p_cursor refcursor) as $$
begin
    open p_cursor for select idtiposuscripcion, descripcion from pr_iaa_producto.tiposuscripcion order by idtiposuscripcion;
end;
$$ language plpgsql;
